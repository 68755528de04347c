/*
 * Handles a click on an event by toggling that event's favourite state through the search
 * fragment's main view model.
 */
package app.event.callbacks

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment

class EventClickCallback(private val fragment: SearchEventsFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.mainViewModel.toggleFavourite(fragment.requireContext(), event)
    }
}
