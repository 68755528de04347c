/*
 * Loads the first page of favorites between startLoading and stopLoading.
 */
package app.savedevents

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.retrieveFavorites
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel

suspend fun SavedEventsViewModel.retrieveFavorites() {
    startLoading()

    // On data, pageNumber gets the pagination total (0 when absent); with no data, both stay
    // unchanged.
    dataOrNull(apiCall { repository.retrieveFavorites() })?.let {
        pageNumber.setValue(it.pagination?.total ?: 0)
        pagination = it.pagination
    }

    stopLoading()
}
