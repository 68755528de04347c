package app.participant

import androidx.navigation.NavController
import app.navigation.TrackingDirections
import app.navigation.navigateSafely

/** Opens the live tracking map on a participant of a race, as a started or passed notification does. */
object ParticipantNavigation {
    fun navigate(participantId: Long, raceId: Long, navController: NavController) =
        navController.navigateSafely(TrackingDirections(participantId, raceId))
}
