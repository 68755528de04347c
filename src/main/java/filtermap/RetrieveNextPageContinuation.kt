/*
 * Fetches events from a given URL and, when dataOrNull yields a page, processes it as a foreground
 * page.
 */
package filtermap

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel

internal suspend fun EventsFilterMapViewModel.retrieveNextPage(url: String) {
    dataOrNull(eventRepository.retrieveEventsWithUrl(url))?.let { page -> processPage(page, isBackground = false) }
}
