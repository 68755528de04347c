package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** Limits an event search to a circle of radius kilometres around a point. */
@JsonClass(generateAdapter = true)
data class EventFilterRadius(
    val latitude: Double,
    val longitude: Double,
    val radius: Int
)
