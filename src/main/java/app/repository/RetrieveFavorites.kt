/*
 * Fetches the favourite events page, stores its items in the event cache and as one
 * favourite-events record, and returns the page unchanged.
 */
package app.repository

import app.event.model.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun EventRepository.retrieveFavorites(): PagedCollection<Event> {
    val favorites = eventService.getFavorites()
    cacheEvents(favorites.items)
    favouriteEventsCacheDao.insert(FavouriteEventsCache(events = favorites.items))

    return favorites
}
