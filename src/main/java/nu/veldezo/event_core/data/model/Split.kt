package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * A split of a participant: passing is the time since the start in milliseconds, pace the pace
 * of the split (0 when unknown) and progress the percentage of the race done.
 */
@JsonClass(generateAdapter = true)
data class Split(
    val name: String,
    val passing: Long,
    val pace: Double,
    val progress: Double
)
