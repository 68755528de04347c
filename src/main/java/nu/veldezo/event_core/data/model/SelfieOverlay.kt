package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** An image the selfie screen can lay over a photo. */
@JsonClass(generateAdapter = true)
data class SelfieOverlay(
    val id: Long,
    val name: String,
    val url: String,
    /** Whether the participant's result (the event's dynamic overlay) is drawn over this image. */
    val isDynamic: Boolean = false
)
