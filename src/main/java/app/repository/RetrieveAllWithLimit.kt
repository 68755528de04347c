package app.repository

import app.ext.editPreferences
import app.preferences.AppPreferences
import app.preferences.SaveIsSingleEventEdit
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Retrieve all events with limit
 */
suspend fun EventRepository.retrieveAllWithLimit(limit: Int): PagedCollection<Event> {
    val events = eventService.retrieveAllWithLimit(limit)
    // Events are cached first; a null pagination later counts as one page, saving true.
    cacheEvents(events.items)

    // Remember whether all events fit on a single page
    AppPreferences.defaultPreferences.editPreferences(
        action = SaveIsSingleEventEdit(
            (events.pagination?.totalPages
                ?: 1) == 1
        )
    )

    return events
}
