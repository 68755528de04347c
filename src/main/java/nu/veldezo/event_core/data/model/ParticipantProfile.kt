package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantProfile(
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "is_team") val isTeam: Boolean = false,
    @Json(name = "is_private") val isPrivate: Boolean = false
) {
    /** Whether the profile is open to others, as the participant detail sheet reads it for its share button. */
    val sharingEnabled: Boolean get() = !isPrivate
}
