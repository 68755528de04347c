package app.timeline

import com.journeyapps.barcodescanner.g_2
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class OpenProfileAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // This is the same route ParticipantClickHandler uses for a profile without a linked
        // participant.
        g_2.a(R.id.action_timeline_to_profile, fragment.navController)
    }
}
