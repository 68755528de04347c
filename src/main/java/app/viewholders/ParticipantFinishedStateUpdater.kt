/*
 * Function object applied to a profile-state button: it shows the finished update's participant
 * state and then turns the button's loading indicator off.
 */
package app.viewholders

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListUpdate

class ParticipantFinishedStateUpdater(
    val finished: ListUpdate.ParticipantFinished,
) : (EventProfileStateButton) -> Unit {

    override fun invoke(button: EventProfileStateButton) = button.run {
        // Show the participant's profile state and stop loading
        setProfileState(finished.participant)
        setLoading(false)
    }
}
