/*
 * Callback that opens the clicked event by passing its id, with the fragment's argsDelegate as the
 * controller, to navigateToEvent.
 */
package app.savedevents

import app.events.navigateToEvent
import androidx.navigation.NavController
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class OpenEventLambda(val fragment: SavedEventsFragment) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        val navController = fragment.argsDelegate
        navigateToEvent(event.eventId, navController)
    }
}
