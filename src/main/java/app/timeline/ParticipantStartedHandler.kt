/*
 * Reacts to a participant-started update by logging the action for analytics first, then
 * navigating to that participant by its id and race id.
 */
package app.timeline

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import participant.ParticipantNavigator

class ParticipantStartedHandler(val fragment: TimelineFragment) : (ListUpdate.ParticipantStarted) -> Unit {
    override fun invoke(update: ListUpdate.ParticipantStarted) {
        fragment.timelineViewModel.analyticsTracker.logParticipantStartedAction()

        val participant = update.participant
        ParticipantNavigator.navigateToParticipant(participant.id, participant.raceId, fragment.navController)
    }
}
