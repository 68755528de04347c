package app.timeline

import com.journeyapps.barcodescanner.g_2
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class OpenFindParticipantsAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // Opens participant search by navigation action id. It takes no arguments and logs
        // nothing.
        g_2.a(R.id.action_timeline_to_findParticipantsFragment, fragment.navController)
    }
}
