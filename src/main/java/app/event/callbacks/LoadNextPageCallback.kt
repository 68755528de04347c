/*
 * Loads the next page of search results on request. A coroutine in the view model's scope fetches
 * the pagination's next URL and appends the page through addPage.
 */
package app.event.callbacks

import androidx.lifecycle.viewModelScope
import app.ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.shared.data.model.PagedCollection

class LoadNextPageCallback(private val fragment: SearchEventsFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        // If there is no pagination, no links or no next link, nothing is launched.
        model.pagination?.links?.next?.let { url ->
            model.viewModelScope.launch {
                model.repository.retrieveEventsWithUrl(url)
                    .dataOrNull<PagedCollection<Event>>()
                    ?.also { model.addPage(it) }
            }
        }
    }
}
