/*
 * Navigates from the timeline to the settings screen via ViewUtils.navigateSafely, using an
 * action-only direction without any arguments.
 */
package app.timeline

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class OpenSettingsAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        ViewUtils.navigateSafely(fragment.navController, ActionOnlyNavDirections(R.id.action_timeline_to_settingsFragment))
    }
}
