package app.participants2

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/**
 * Navigates to the app settings screen from the participant search screen.
 */
class SettingsNavigationAction(
    private val fragment: SearchParticipantsFragment
) {

    /** Navigates to [R.id.action_searchParticipantsFragment_to_settingsFragment]. */
    fun onSettingsClick() {
        // The action id belongs to the search fragment; the fragment's navArgs value is passed
        // alongside it.
        ViewUtils.navigateSafely(fragment.navArgs.value, ActionOnlyNavDirections(R.id.action_searchParticipantsFragment_to_settingsFragment))
    }
}
