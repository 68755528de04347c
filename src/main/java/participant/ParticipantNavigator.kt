package participant

import androidx.navigation.NavController
import app.navigation.ParticipantDetailDirections
import app.navigation.navigateSafely

/** Opens a participant's detail sheet from a list outside the participants area. */
object ParticipantNavigator {
    /** The detail sheet is found by the participant's id alone; [eventId] names the race it was seen in. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToParticipant(participantId: Long, eventId: Long, parentContext: NavController) =
        parentContext.navigateSafely(ParticipantDetailDirections(participantId))
}
