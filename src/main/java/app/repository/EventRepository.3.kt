package app.repository

import app.api.Result
import app.cache.dao.MireRiaDao
import app.event.EventSelection
import app.ext.apiCall
import app.service.EventService
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Repository for retrieving and caching event data
 */
class EventRepository(
    private val eventService: EventService,
    private val mireRiaDao: MireRiaDao
) {

    /**
     * Every item on the fetched page is cached and added to favorites before the result is
     * returned.
     */
    suspend fun retrieveFavoritesWithUrl(url: String): Result<PagedCollection<Event>> = apiCall {
        eventService.getEventsWithUrl(url).also {
            cacheEvents(it.items)
            addAllToFavorites(it.items)
        }
    }

    /**
     * The overview itself is cached as a whole, separately from its individual events.
     */
    suspend fun retrieveOverview(): Result<MireRia> = apiCall {
        eventService.getOverview().also {
            mireRiaDao.cache(it)
            // Events can appear in several sections; cache each one only once
            cacheEvents(
                (it.featured.events + it.live.events + it.upcoming.events).distinctBy { it.eventId }
            )
        }
    }
    /**
     * Reads the selected event id at call time, so a selection change affects the next call.
     */
    suspend fun retrieveLatestFeatured() = apiCall {
        eventService.getLatestFeatured(EventSelection.selectedEventId)
    }
    /**
     * The fetched event is cached before the result is returned.
     */
    suspend fun retrieveWithApplication(eventId: Long): Result<Event> = apiCall {
        eventService.getEvent(eventId).also {
            cacheEvent(it)
        }
    }

}
