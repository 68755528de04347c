/*
 * Handles picking an event from the search results. It first hides the keyboard tied to the search
 * bar's window, then passes the event's id and the fragment's navigator to navigateToEvent.
 */
package app.event.callbacks

import app.events.navigateToEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import app.ui.hideKeyboard

class EventSelectedCallback(private val fragment: SearchEventsFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.hideKeyboard(fragment.binding.searchBar.windowToken)
        val navController = fragment.navigator
        navigateToEvent(event.eventId, navController)
    }
}
