/*
 * Writes each new search text into the view model's query value.
 */
package filtermap

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class SearchQueryAction(private val fragment: EventsFilterMapFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.viewModel.query.value = it
    }
}
