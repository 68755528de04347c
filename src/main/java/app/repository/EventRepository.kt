package app.repository

import app.api.EventService
import app.cache.dao.FavouriteEventsDao
import app.cache.dao.RaceDao2
import app.cache.dao.RankingFilterDao2
import app.event.EventSelection
import app.preferences.AppPreferences
import app.event.model.FavouriteEventsCache
import app.ext.apiCall
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection
import resource.Result

/**
 * Volgt de 'Repository Pattern'
 * Repository is verantwoordelijk voor het opvragen en opgevraagd resultaat verwerken van de data van EventService
 */
class EventRepository(
    val eventService: EventService,
    val eventDao: RaceDao2,
    val mireRiaDao: RankingFilterDao2,
    val favouriteEventsCacheDao: FavouriteEventsDao,
    val moshi: Moshi,
) {

    /** [toggleFavoriteEvent] under the name MainViewModel calls. */
    suspend fun toggleFavorite(event: Event) = apiCall { toggleFavoriteEvent(event) }

    /**
     * The timeline selects its event here: a real id becomes the persisted selection that
     * EventSelection falls back on while no event is loaded.
     */
    val eventCache: EventRepository get() = this

    fun select(eventId: Long) {
        if (eventId != -1L && EventSelection.selectedEventLive.value == null) {
            AppPreferences.defaultPreferences.edit().putLong("selected_event_id", eventId).apply()
        }
    }

    /**
     * Retrieves all events and saves them in the database
     */
    suspend fun retrieveAll() = apiCall {
        // Favourites whose ids are not in the response are deleted before the returned events are
        // inserted. A failed fetch leaves both favourites and the cache unchanged.
        val events = eventService.getEvents()

        // Remove all favorite events that are not in the network response
        eventDao.deleteFavoritesExcept(events.items.map { it.id })

        // Save the newly retrieved events
        cacheEvents(events.items)

        events
    }

    /**
     * This fetches the event, caches it and adds it to the cached favourite events.
     */
    suspend fun addFavoriteById(eventId: Long): Event {
        // If the fetch throws, the local event cache and the favourites list stay untouched, and
        // the exception reaches the caller.
        val event = eventService.getEvent(eventId)
        cacheEvent(event)
        addToFavorites(event)
        return event
    }

    /**
     * This creates a new list with the added events and then creates a new FavouriteEventsCache object with the new list and saves it to the database.
     */
    suspend fun addAllToFavorites(events: List<Event>) {
        val favouriteEventsCache = favouriteEventsCacheDao.getFavouriteEvents()
        // A missing cache row is treated as an empty list, so the first favourite creates the row.
        val cachedFavourites = favouriteEventsCache?.events?.toMutableList() ?: mutableListOf()
        // Only events whose ids are not yet cached as favourites are appended.
        cachedFavourites.addAll(events.filter { event -> cachedFavourites.none { it.id == event.id } })
        // The whole stored list is replaced with this read-then-modified copy.
        favouriteEventsCacheDao.saveFavouriteEvents(
            FavouriteEventsCache(
                events = cachedFavourites
            )
        )
    }

    /**
     * This fetches the event, caches it and removes it from the cached favourite events.
     */
    suspend fun removeFavoriteById(eventId: Long): Event {
        // The event is cached before the favourites list is updated. A failed fetch changes
        // neither.
        val event = eventService.getFavoriteEvent(eventId)
        cacheEvent(event)
        removeFromFavorites(event)
        return event
    }

    /**
     * This function takes an Event and adds it to the cached favorite events list.
     *
     * @param event The event to add to the cached favourite events.
     */
    suspend fun addToFavorites(event: Event) {
        val favouriteEventsCache = favouriteEventsCacheDao.getFavouriteEvents()
        val cachedFavourites = favouriteEventsCache?.events?.toMutableList() ?: mutableListOf()
        cachedFavourites.add(event)
        favouriteEventsCacheDao.saveFavouriteEvents(
            FavouriteEventsCache(
                events = cachedFavourites
            )
        )
    }

    /**
     * This removes an event from the cached favourite events and then updates the cache in the database.
     *
     * @param event The event to be removed from the favorites.
     */
    suspend fun removeFromFavorites(event: Event) {
        val favouriteEventsCache = favouriteEventsCacheDao.getFavouriteEvents()
        val cachedFavourites = favouriteEventsCache?.events?.toMutableList() ?: mutableListOf()
        // Removes every entry with this id, so duplicates all go. If the id is absent, the
        // unchanged list is still saved.
        cachedFavourites.removeIf { it.id == event.id }
        favouriteEventsCacheDao.saveFavouriteEvents(
            FavouriteEventsCache(
                events = cachedFavourites
            )
        )
    }

    /**
     * It retrieves an event from the database.
     *
     * @param eventId The id of the event to retrieve.
     * @return A `Event` object
     */
    suspend fun getEvent(eventId: Long): Event {
        // Reads only the local cache and never calls the backend.
        return eventDao.getEvent(eventId)
    }

    /**
     * It retrieves an event from the backend and caches it.
     *
     * @return A result of the event or error.
     */
    suspend fun retrieveEvent(eventId: Long): Result<Event> {
        // Failures come back inside the Result. The event is cached only after the fetch succeeds.
        return apiCall {
            val event = eventService.fetchEvent(eventId)
            cacheEvent(event)
            event
        }
    }

    /**
     * Retrieves a page of events from the given url and caches them.
     */
    suspend fun retrieveEventsWithUrl(url: String): Result<PagedCollection<Event>> {
        return apiCall {
            val events = eventService.getEventsWithUrl(url)
            // Only the page items are cached, not the paging data.
            cacheEvents(events.items)
            events
        }
    }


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
                (it.today.items + it.upcoming.items + it.finished.items).distinctBy { it.id }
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
        eventService.fetchEvent(eventId).also {
            cacheEvent(it)
        }
    }

    /**
     * It caches a list of events.
     *
     * @param events The list of events to cache.
     */
    suspend fun cacheEvents(events: List<Event>) {
        eventDao.insertEvents(events)
    }

    /**
     * It caches an event
     *
     * @param event The event to cache.
     */
    suspend fun cacheEvent(event: Event) {
        eventDao.insertEvent(event)
    }

    /** The explore page's header and featured articles, failures as a Result. */
    /** [retrieveAll] under the name the splash screen calls. */
    suspend fun retrieveEvents() = retrieveAll()

    suspend fun getHeader() = apiCall { retrieveExplore() }

    suspend fun getFeatured() = retrieveLatestFeatured()
}
