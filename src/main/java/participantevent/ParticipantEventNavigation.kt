package participantevent

import androidx.navigation.NavController
import app.events.navigateToEvent

/**
 * Opens the event a followed participant takes part in (the rows of the all-events list), as the events overview
 * opens an event.
 */
fun openParticipantEvent(eventId: Long, navController: NavController) = navigateToEvent(eventId, navController)
