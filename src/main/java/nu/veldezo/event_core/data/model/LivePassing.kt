package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The last timing loop passing of a participant, also a row of the Room `live_passing` table.
 * speed is in m/s, distanceFromStart in metres.
 */
@JsonClass(generateAdapter = true)
data class LivePassing(
    @JvmField @Json(name = "chip_code") val chipCode: String,
    @JvmField val participant: Participant,
    @JvmField @Json(name = "passing_time") val time: ZonedDateTime,
    @JvmField val speed: Double,
    @JvmField @Json(name = "timeline") val timingLoop: TimingLoop,
    @JvmField @Json(name = "timeline_name") val timelineName: String,
    @JvmField @Json(name = "race_id") val raceId: Long,
    @JvmField @Json(name = "distance_from_start") val distanceFromStart: Double,
    @JvmField val lap: Int = 0
) {
    /** How far past its loop the passing was taken, in metres. */
    val distanceOffset: Double get() = distanceFromStart - timingLoop.distance
}
