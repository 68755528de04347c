package app.repository

import app.cache.dao.EventDao
import app.core.EventService
import app.ext.apiCall
import nu.veldezo.event_core.data.model.Event

/**
 * Volgt de 'Repository Pattern'
 * Repository is verantwoordelijk voor het opvragen en opgevraagd resultaat verwerken van de data van EventService
 */
class EventRepository(
    private val eventService: EventService,
    private val eventDao: EventDao
) {

    /**
     * Retrieves all events and saves them in the database
     */
    suspend fun retrieveAll() = apiCall {
        // Favourites whose ids are not in the response are deleted before the returned events are
        // inserted. A failed fetch leaves both favourites and the cache unchanged.
        val events = eventService.getEvents()

        // Remove all favorite events that are not in the network response
        eventDao.deleteFavoritesExcept(events.items.map { it.eventId })

        // Save the newly retrieved events
        cacheEvents(events.items)

        events
    }

    suspend fun cacheEvents(events: List<Event>) {
        eventDao.insertAll(events)
    }
}
