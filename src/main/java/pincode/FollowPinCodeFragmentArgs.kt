/*
 * Navigation arguments carrying one participant id, rebuilt from a Bundle by fromBundle.
 */
package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowPinCodeFragmentArgs(
    val participantId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowPinCodeFragmentArgs {
            bundle.classLoader = FollowPinCodeFragmentArgs::class.java.classLoader
            val __participantId : Long
            // The key is required and has no default, so a missing participantId throws
            // IllegalArgumentException rather than being read as 0.
            if (bundle.containsKey("participantId")) {
                __participantId = bundle.getLong("participantId")
            } else {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return FollowPinCodeFragmentArgs(__participantId)
        }
    }
}
