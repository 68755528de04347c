package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** Participant counts of a race: overall and per gender. */
@JsonClass(generateAdapter = true)
data class RaceStats(
    val overall: Int? = null,
    val male: Int? = null,
    val female: Int? = null
)
