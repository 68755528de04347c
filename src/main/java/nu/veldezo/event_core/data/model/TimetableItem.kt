package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** An entry of a race's timetable (programme). */
@JsonClass(generateAdapter = true)
data class TimetableItem(
    val id: Long,
    val name: String,
    val description: String? = null,
    @Json(name = "start_time") val startTime: ZonedDateTime,
    val icon: Icon? = null
)
