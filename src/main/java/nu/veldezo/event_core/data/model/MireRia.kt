package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The events overview: counts per sport and per country and the events of today, upcoming and
 * finished. Also the single row (id 0) of the Room `events_overview` table.
 */
@JsonClass(generateAdapter = true)
data class MireRia(
    @JvmField val id: Long = 0,
    @JvmField val sports: List<SportCount> = emptyList(),
    @JvmField val today: EventCategoryCollection,
    @JvmField val upcoming: EventCategoryCollection,
    @JvmField val finished: EventCategoryCollection,
    @JvmField val countries: List<CountryCount> = emptyList()
)
