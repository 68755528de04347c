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
{
    /** [link_store_android] as the detail sheet's store button reads it. */
    @JvmField val linkStoreAndroid: String? = link_store_android
}
