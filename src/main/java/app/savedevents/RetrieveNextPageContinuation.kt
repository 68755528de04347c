/*
 * Fetches the favorites page at the given URL and, when data comes back, replaces the stored
 * pagination.
 */
package app.savedevents

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel

suspend fun SavedEventsViewModel.retrieveNextPage(url: String) {
    dataOrNull(repository.retrieveFavoritesWithUrl(url))
        ?.let {
            pagination = it.pagination
}
}
