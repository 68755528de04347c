/*
 * Holds the navigation argument of the image overlay screen and rebuilds it from a Bundle.
 * fromBundle requires the type key and reads its value as an ImageOverlayType. A missing key or a
 * null value ends in an IllegalArgumentException.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

data class ImageOverlayFragmentArgs(
    val type: ImageOverlayType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayFragmentArgs {
            // The class loader is set first so the stored value can be unmarshalled into the app's
            // class.
            bundle.classLoader = ImageOverlayFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // ImageOverlayDirections puts the enum as a Serializable.
            val type = if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java) ||
                Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)
            ) {
                // The cast yields null when the stored value is null, and requireNotNull below
                // rejects that case. A value of another type throws ClassCastException here.
                @Suppress("DEPRECATION")
                bundle.get("type") as ImageOverlayType?
            } else {
                // Reached only when ImageOverlayType implements neither Parcelable nor
                // Serializable.
                throw UnsupportedOperationException(ImageOverlayType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            requireNotNull(type) { "Argument \"type\" is marked as non-null but was passed a null value." }
            return ImageOverlayFragmentArgs(type)
        }
    }
}
