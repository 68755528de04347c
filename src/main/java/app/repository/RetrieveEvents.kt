package app.repository

import app.event.model.EventFilter
import app.ext.dataOrNull
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import resource.Result

/**
 * The first page of all events, cached ([EventRepository.retrieveAll]).
 */
suspend fun EventRepository.retrieveEvents(): Result<PagedCollection<Event>> = retrieveAll()

/**
 * Loads the first page of all events into the cache and hands on its pagination; a failed call
 * hands on nothing.
 */
suspend fun EventRepository.retrieveEvents(onPagination: (Pagination?) -> Unit) {
    retrieveAll().dataOrNull?.let { onPagination(it.pagination) }
}

/**
 * The page at a next link, cached.
 */
suspend fun EventRepository.retrieveNextPage(url: String): PagedCollection<Event> =
    eventService.getEventsWithUrl(url).also { cacheEvents(it.items) }

/**
 * The first page of the events that pass the filter: its fields go as one JSON object (null
 * fields left out), Base64-encoded by [retrieveAllWithFilter].
 */
suspend fun EventRepository.getEvents(filter: EventFilter): PagedCollection<Event> {
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val json = moshi.adapter<Map<String, Any?>>(type).toJson(
        mapOf(
            "query" to filter.query,
            "sport" to filter.sport,
            "date" to filter.date?.getDates(),
            "country" to filter.country,
            "distance" to filter.distance,
            "state" to filter.state,
            "radius" to filter.radius,
            "sort_by" to filter.sort_by,
            "sort_desc" to filter.sort_desc,
        )
    )
    return retrieveAllWithFilter(json)
}

/**
 * Fetches the event and caches it, so its cached form (RaceDao2.observeEvent) shows the new data.
 */
suspend fun EventRepository.refreshEvent(eventId: Long) = retrieveWithApplication(eventId)
