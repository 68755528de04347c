/*
 * Reads the optional startNumber navigation argument from a Bundle. A missing key yields null, and
 * so does a key whose value is null or not a string, because getString returns null in those
 * cases.
 */
package feature.startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileStartNumberBottomSheetFragmentArgs(
    val startNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileStartNumberBottomSheetFragmentArgs {
            bundle.classLoader = ProfileStartNumberBottomSheetFragmentArgs::class.java.classLoader
            val __startNumber : String?
            if (bundle.containsKey("startNumber")) {
                __startNumber = bundle.getString("startNumber")
            } else {
                __startNumber = null
            }
            return ProfileStartNumberBottomSheetFragmentArgs(__startNumber)
        }
    }
}
