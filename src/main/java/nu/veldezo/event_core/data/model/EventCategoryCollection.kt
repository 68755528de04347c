/*
 * One category of events with its count and items, read by Moshi.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCategoryCollection(
    val category: EventCategory,
    val count: Int,
    val items: List<Event> = emptyList()
)
