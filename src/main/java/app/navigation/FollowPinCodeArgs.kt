/*
 * Navigation directions for the global action to the follow pin code screen, passing a participant
 * id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class FollowPinCodeArgs(
    val participantId: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_followPinCodeFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The id goes in as a Long under participantId, with no range check.
            result.putLong("participantId", this.participantId)
            return result
        }

    override fun toString(): String = "ActionGlobalFollowPinCodeFragment(participantId=$participantId)"
}
