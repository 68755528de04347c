package nu.veldezo.event_core.data.model

import app.event.EventSelection

/**
 * The points of interest of a race, stored per event in the Room `poi_cache` table. eventId
 * defaults to the event selected when the cache is built.
 */
data class PoiCache(
    @JvmField val eventId: Long = EventSelection.selectedEventId,
    @JvmField val raceId: Long,
    @JvmField val pois: List<Poi>
)
