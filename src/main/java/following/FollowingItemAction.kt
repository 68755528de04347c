package following

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment
import participantevent.openParticipantEvent

/**
 * Action to perform when a followed item is clicked
 * Hands a clicked [Participant] or [ParticipantEvent] on to navigation
 */
class FollowingItemAction(val fragment: FollowingFragment) : (Any) -> Unit {

    /**
     * Any item that is neither a Participant nor a ParticipantEvent is ignored, so the click does
     * nothing.
     */
    override fun invoke(item: Any) {
        when (item) {
            is Participant -> {
                fragment.navController.navigateSafely(item.createMarker())
            }
            is ParticipantEvent -> {
                // Only the event id is passed on, not the event itself.
                openParticipantEvent(item.id, fragment.navController)
            }
        }
    }
}
