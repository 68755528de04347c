package app.participants2

import com.journeyapps.barcodescanner.g_2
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
        g_2.a(R.id.action_searchParticipantsFragment_to_settingsFragment, fragment.navArgs.value)
    }
}
