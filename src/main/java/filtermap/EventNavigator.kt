package filtermap

import androidx.navigation.NavController

/** Opens an event's detail sheet ([app.events.navigateToEvent]) under the name the map's list calls. */
object EventNavigator {
    fun navigateToEvent(eventId: Long, navController: NavController) = app.events.navigateToEvent(eventId, navController)
}
