package app.events

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens an event's detail sheet through its deep link, zen://events/{id}, as the events overview does.
 */
fun navigateToEvent(eventId: Long, navController: NavController) {
    navController.navigate(Uri.parse("zen://events/$eventId"))
}
