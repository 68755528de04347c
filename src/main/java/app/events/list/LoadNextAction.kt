/*
 * Fetches the page that the view model's pagination names as next and stores that page's
 * pagination, so each call moves one page forward; with no next link it does nothing.
 */
package app.events.list

import androidx.lifecycle.viewModelScope
import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.retrieveNextPage
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_list.EventsListFragment

/**
 * Next page loader callback
 */
class LoadNextAction(private val fragment: EventsListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.pagination?.links?.next?.let { nextPageUrl ->
            viewModel.viewModelScope.launch {
                // When dataOrNull gives null, the stored pagination stays as it was.
                apiCall { viewModel.repository.retrieveNextPage(nextPageUrl) }.dataOrNull()?.let { collection ->
                    viewModel.pagination = collection.pagination
                }
            }
        }
    }
}
