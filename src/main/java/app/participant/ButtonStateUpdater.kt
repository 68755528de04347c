/*
 * Callback that casts its argument to EventProfileStateButton, applies the participant's profile
 * state, then clears loading; any other argument throws ClassCastException.
 */
package app.participant

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant

class ButtonStateUpdater(val participant: Participant) : (Any) -> Unit {
    override fun invoke(it: Any) {
        (it as EventProfileStateButton).apply {
            setProfileState(participant)
            setLoading(false)
        }
    }
}
