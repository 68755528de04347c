/*
 * Toggles the favourite state of the given event through the main view model, using the fragment's
 * context.
 */
package filtermap

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class EventOpenAction(private val fragment: EventsFilterMapFragment) : Function1<Event, Unit> {
    override fun invoke(it: Event) {
        fragment.mainViewModel.toggleFavourite(fragment.requireContext(), it)
    }
}
