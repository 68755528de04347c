package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * id is required; link_store_android may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class Application(
    val id: Long,
    val link_store_android: String?
)
