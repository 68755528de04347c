/*
 * A navigation action to the participant detail destination. Each read of arguments builds a new
 * Bundle holding the participant id as a Long under "participantId", and toString names the
 * action.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ParticipantDetailDirections(val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_participantDetailBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("participantId", participantId)
        }

    override fun toString(): String =
        "ActionGlobalParticipantDetailBottomSheetFragment(participantId=$participantId)"
}
