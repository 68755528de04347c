/*
 * Handles a tapped timeline row: a participant opens its own marker destination, and a profile
 * opens either its linked participant or the profile screen; any other item is ignored.
 */
package app.timeline

import app.navigation.ViewUtils
import androidx.navigation.ActionOnlyNavDirections
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class ParticipantClickHandler(val fragment: TimelineFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Participant) {
            ViewUtils.navigateSafe(
                fragment.navController,
                item.createMarker()
            )
        } else if (item is Profile) {
            // A profile linked to a participant navigates like a participant row; an unlinked
            // profile falls back to the profile action.
            val participant: Participant? = item.participant
            if (participant != null) ViewUtils.navigateSafe(
                fragment.navController,
                participant.createMarker()
            ) else ViewUtils.navigateSafely(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_timeline_to_profile)
            )
        }
    }
}
