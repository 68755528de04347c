/*
 * Navigates from the timeline to the find-participants screen via ViewUtils.navigateSafely, with
 * an action-only direction that passes no arguments.
 */
package app.timeline

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class OpenFindParticipantsAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        ViewUtils.navigateSafely(fragment.navController, ActionOnlyNavDirections(R.id.action_timeline_to_findParticipantsFragment))
    }
}
