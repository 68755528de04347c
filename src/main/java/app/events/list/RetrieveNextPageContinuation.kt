/*
 * Loads the events page at pageKey and, when data comes back, keeps only its pagination on the
 * view model.
 */
package app.events.list

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.events_list.EventsListViewModel

suspend fun EventsListViewModel.retrieveNextPage(pageKey: String) {
    repository.retrieveEventsWithUrl(pageKey).dataOrNull()?.let {
        pagination = it.pagination
    }
}
