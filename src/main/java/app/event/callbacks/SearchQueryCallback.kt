/*
 * Pushes each search query text into the view model's query with setValue, synchronously.
 */
package app.event.callbacks

import nu.veldezo.event_core.feature.events_search.SearchEventsFragment

class SearchQueryCallback(private val fragment: SearchEventsFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.query.setValue(query)
    }
}
