package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json

/** The role the user takes at an event. */
enum class ProfileRole {
    @Json(name = "participant") PARTICIPANT,
    @Json(name = "supporter") SUPPORTER,
    @Json(name = "volunteer") VOLUNTEER,
    @Json(name = "press") PRESS,
    @Json(name = "visitor") VISITOR;

    fun isParticipant() = this == PARTICIPANT

    /** The role's name as edit profile shows it. */
    val nameRes: Int
        get() = when (this) {
            PARTICIPANT -> R.string.role_participant
            SUPPORTER -> R.string.role_supporter
            VOLUNTEER -> R.string.role_volunteer
            PRESS -> R.string.role_press
            VISITOR -> R.string.role_visitor
        }
}
