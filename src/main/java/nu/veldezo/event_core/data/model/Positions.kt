package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** Positions of a participant in the ranking: overall and within the gender. */
@JsonClass(generateAdapter = true)
data class Positions(
    val overall: Int? = null,
    val gender: Int? = null
) {
    /** The names the during page reads [overall] and [gender] by. */
    val overallPosition: Int? get() = overall
    val genderPosition: Int? get() = gender
}
