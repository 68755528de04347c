package app.events.list

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.retrieveEvents
import nu.veldezo.event_core.feature.events_list.EventsListViewModel

/**
 * Retrieves the events and keeps the pagination of the response, between the start and end of loading.
 */
suspend fun EventsListViewModel.loadEvents() {
    onLoadStarted()

    val result = repository.retrieveEvents()
    // A failed call leaves the previous pagination in place; onLoadFinished still runs.
    result.dataOrNull()?.let { eventCollection ->
        pagination = eventCollection.pagination
    }

    onLoadFinished()
}
