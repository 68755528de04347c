/*
 * Handles a tap on a search result. It first hides the keyboard tied to the search bar's window,
 * then navigates to the participant's marker destination.
 */
package app.ranking

import app.navigation.navigateSafely
import app.ui.hideKeyboard
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class ParticipantClickHandler(
    private val fragment: SearchRankingFragment,
) : (Participant) -> Unit {

    override fun invoke(participant: Participant) {
        fragment.hideKeyboard(fragment.binding.searchBar.windowToken)
        fragment.navigation.navigateSafely(participant.createMarker())
    }
}
