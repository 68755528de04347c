package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sponsor(
    val id: Long,
    val name: String,
    val slug: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    val website: String? = null
) {
    /** [website] as the timeline's sponsor tap opens it. */
    val url: String? get() = website
}
