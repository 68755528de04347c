package app.event.model

import country.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * hasActiveFilter ignores query, date_from, sort_by and sort_desc, so a search or sort alone
 * reports no active filter. An empty list still counts as active, because only null is checked.
 */
data class EventFilter(
    val id: Int = -1,
    val query: String? = null,
    val sport: List<Sport>? = null,
    val date: DateRange? = null,
    val date_from: ZonedDateTime? = null,
    val country: Country? = null,
    val distance: List<Int>? = null,
    val state: List<RaceState>? = null,
    val radius: EventFilterRadius? = null,
    val sort_by: List<String>? = null,
    val sort_desc: Boolean? = null,
) {

    /**
     * @return True if any of sport, date, country, distance, state or radius is set
     */
    fun hasActiveFilter() = listOf(sport, date, country, distance, state, radius).any { it != null }

    /** The fields under the names the filter map's request reads. */
    val sports: List<Sport>?
        get() = sport

    val distances: List<Int>?
        get() = distance

    val states: List<RaceState>?
        get() = state

    val sortBy: List<String>?
        get() = sort_by

    val sortDescending: Boolean?
        get() = sort_desc

}
