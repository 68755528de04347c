/*
 * Navigates to the given event by passing its event id and the fragment's nav controller to
 * EventNavigator.
 */
package filtermap

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class EventSelectedAction(private val fragment: EventsFilterMapFragment) : Function1<Event, Unit> {
    override fun invoke(it: Event) {
        EventNavigator.navigateToEvent(it.eventId, fragment.navController)
    }
}
