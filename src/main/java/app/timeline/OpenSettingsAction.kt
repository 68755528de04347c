package app.timeline

import com.journeyapps.barcodescanner.g_2
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class OpenSettingsAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // Navigates by the settings action id. No analytics event is logged here.
        g_2.a(R.id.action_timeline_to_settingsFragment, fragment.navController)
    }
}
