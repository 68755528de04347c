package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The role the user takes at an event. */
enum class ProfileRole {
    @Json(name = "participant") PARTICIPANT,
    @Json(name = "supporter") SUPPORTER,
    @Json(name = "volunteer") VOLUNTEER,
    @Json(name = "press") PRESS,
    @Json(name = "visitor") VISITOR;

    fun isParticipant() = this == PARTICIPANT
}
