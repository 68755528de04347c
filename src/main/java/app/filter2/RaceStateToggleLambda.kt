/*
 * Turns a switch's checked state into the race-state filter: checked gives a list holding only
 * AFTER, and unchecked gives null.
 */
package app.filter2

import android.view.View
import nu.veldezo.event_core.data.model.RaceState

class RaceStateToggleLambda(
    val owner: SwitchViewHolder
) : (View, Boolean) -> Unit {

    override fun invoke(v: View, checked: Boolean) {
        val states = when (checked) {
            true -> listOf(RaceState.AFTER)
            else -> null
        }

        owner.onRaceStatesChanged(states)
    }
}
