/*
 * Reads the bottom sheet's navigation arguments, an image URL and a selfie id, from a Bundle. Both
 * keys are required, and a missing key or a null URL throws IllegalArgumentException instead of
 * falling back to a default.
 */
package zenmevex

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZenmeVexBottomSheetFragmentArgs(
    val imageUrl: String,
    val selfieId: Long,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenmeVexBottomSheetFragmentArgs {
            bundle.classLoader = ZenmeVexBottomSheetFragmentArgs::class.java.classLoader
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                // getString can return null even when the key exists, so the key being present is
                // not enough.
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __selfieId : Long
            if (bundle.containsKey("selfieId")) {
                // getLong cannot yield null, so only the key's presence is checked.
                __selfieId = bundle.getLong("selfieId")
            } else {
                throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
            }
            return ZenmeVexBottomSheetFragmentArgs(__imageUrl, __selfieId)
        }
    }
}
