package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** The number of unread notifications of an event. */
@JsonClass(generateAdapter = true)
data class UnreadCount(
    val count: Int = 0
) {
    /** The count as the explore screen reads it. */
    val unreadCount: Int get() = count
}
