package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A link to the event on a social network; icon is null for networks without one. */
@JsonClass(generateAdapter = true)
data class SocialLink(
    @JvmField val url: String,
    @JvmField val name: String,
    @JvmField val icon: Icon? = null,
    @JvmField val label: String? = null
)
