/*
 * Rebuilds the participant-detail bottom sheet's navigation arguments from a Bundle, where
 * "participantId" is required.
 */
package app.participant.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParticipantDetailBottomSheetFragmentArgs(
    val participantId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailBottomSheetFragmentArgs {
            bundle.classLoader = ParticipantDetailBottomSheetFragmentArgs::class.java.classLoader
            val __participantId: Long
            // getLong returns 0 for an absent key, so without this check a missing id would
            // silently become participant 0 instead of throwing.
            if (bundle.containsKey("participantId")) {
                __participantId = bundle.getLong("participantId")
            } else {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return ParticipantDetailBottomSheetFragmentArgs(__participantId)
        }
    }
}
