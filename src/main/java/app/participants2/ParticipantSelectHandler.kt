package app.participants2

import app.navigation.navigateSafely
import app.ui.hideKeyboard
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/**
 * Handles selecting an item from the participant search list.
 */
class ParticipantSelectHandler(
    private val fragment: SearchParticipantsFragment
) {

    /**
     * Dismisses the keyboard and, if [item] is a [Participant], navigates to it.
     */
    fun onParticipantSelected(item: Any) {
        // Runs before the type check, so the keyboard closes on every selection, even when the
        // item is not a Participant and nothing navigates.
        hideKeyboard(fragment, fragment.binding.searchBar.windowToken)

        if (item is Participant) {
            fragment.navArgs.value.navigateSafely(item.createMarker())
        }
    }
}
