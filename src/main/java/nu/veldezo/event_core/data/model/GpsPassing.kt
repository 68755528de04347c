package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A passing of a timing loop detected by the phone's GPS, sent to the live host. */
@JsonClass(generateAdapter = true)
data class GpsPassing(
    @Json(name = "timeline_id") val timelineId: Long,
    @Json(name = "participant_id") val id: Long,
    val time: ZonedDateTime
)
