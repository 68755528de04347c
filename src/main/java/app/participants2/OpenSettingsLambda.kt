package app.participants2

import com.journeyapps.barcodescanner.g_2
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

private class OpenSettingsLambda(private val fragment: FindParticipantsFragment) : () -> Unit {

    override fun invoke() {
        // Always uses the fixed action from find participants to settings.
        g_2.a(R.id.action_findParticipantsFragment_to_settingsFragment, fragment.navArgs)
    }
}
