package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * A shortcut shown in the event's lists. type is one of "custom", "program", "contact", "selfie"
 * or another key the server adds.
 */
@JsonClass(generateAdapter = true)
data class ListShortcut(
    val id: Long,
    val type: String,
    val title: String,
    val subtitle: String? = null,
    val icon: Icon? = null,
    val url: String? = null
)
