/*
 * Describes a navigation to the image overlay destination: the navigation component reads actionId
 * and arguments, and arguments packs the overlay type into a new Bundle under the key "type".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R
import java.io.Serializable
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

data class ImageOverlayDirections(
    val imageOverlayType: ImageOverlayType
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_imageOverlayFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so every instance takes the
        // same branch. Parcelable wins if both apply, an enum type takes the Serializable branch,
        // and a type that is neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
            result.putParcelable("type", imageOverlayType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
            result.putSerializable("type", imageOverlayType as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ImageOverlayType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "ActionGlobalImageOverlayFragment(type=$imageOverlayType)"
}
