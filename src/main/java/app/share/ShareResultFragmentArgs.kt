/*
 * Holds the share result screen's navigation argument, read from a Bundle that must carry a
 * participantId long.
 */
package app.share

import android.os.Bundle

data class ShareResultFragmentArgs(
    val participantId: Long
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
            bundle.setClassLoader(ShareResultFragmentArgs::class.java.getClassLoader())
            var __participant_id: Long = 0
            if (bundle.containsKey("participantId")) {
                __participant_id = bundle.getLong("participantId")
            } else {
                // There is no default, so a missing key fails here instead of yielding participant
                // 0.
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return ShareResultFragmentArgs(__participant_id)
        }
    }
}
