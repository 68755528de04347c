/*
 * A navigation action to the IxlaVia dialog destination, passing participantId as a Long under
 * "participantId" in a Bundle rebuilt on each read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class IxlaViaDirections(val participantId: Long) : NavDirections {
    override val actionId: Int get() = R.id.action_global_ixlaViaDialogFragment

    override val arguments: Bundle get() = Bundle().apply {
        putLong("participantId", participantId)
    }

    override fun toString(): String = "ActionGlobalIxlaViaDialogFragment(participantId=$participantId)"
}
