package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** Number of events of one sport. */
@JsonClass(generateAdapter = true)
data class SportCount(
    val sport: Sport,
    val count: Int
)
