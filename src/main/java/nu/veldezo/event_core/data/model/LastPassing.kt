package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** The last timing loop passing of a participant: the distance (m) and the time of it. */
@JsonClass(generateAdapter = true)
data class LastPassing(
    val distance: Double,
    val time: ZonedDateTime
)
