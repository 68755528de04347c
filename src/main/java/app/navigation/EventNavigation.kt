package app.navigation

import androidx.navigation.NavController
import app.events.navigateToEvent

/** Opens an event from a list outside the events area, as the events overview opens it. */
object EventNavigation {
    fun openEvent(eventId: Long, navController: NavController) = navigateToEvent(eventId, navController)
}
