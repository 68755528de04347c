/*
 * Handles a tap on a participant in the ranking list. It logs a "rankings_click_participant"
 * analytics event carrying the participant id, then navigates to the participant's marker
 * destination. The event is tracked before navigation starts.
 */
package app.ranking

import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class ParticipantSelectHandler(
    private val fragment: RankingListFragment,
) : (Participant) -> Unit {

    override fun invoke(participant: Participant) {
        val viewModel = fragment.rankingViewModel
        val participantId = participant.id

        viewModel.settings.analytics.track(
            LoggedEvent("rankings_click_participant", EventParams.ParticipantView(participantId))
        )

        fragment.navController.navigateSafely(participant.createMarker())
    }
}
