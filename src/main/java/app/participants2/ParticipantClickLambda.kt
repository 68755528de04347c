/*
 * List click callback that opens the clicked participant through the marker from createMarker.
 * Items that are not a Participant are ignored.
 */
package app.participants2

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class ParticipantClickLambda(private val fragment: FindParticipantsFragment) : (Any) -> Unit {

    override fun invoke(item: Any) {
        if (item is Participant) {
            fragment.navArgs.navigateSafely(item.createMarker())
        }
    }
}
