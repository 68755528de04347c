/*
 * Declares the Retrofit calls that list an event's notifications a page at a time, mark them read
 * one at a time or all at once, and fetch the unread count.
 */
package app.api

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.UnreadCount
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Notifications of an event. Routes: stubs/API.md.
 */
interface NotificationService {

    @GET("events/{event_id}/notifications")
    suspend fun getNotifications(@Path("event_id") eventId: Long): PagedCollection<Notification>

    /**
     * url replaces the route; it may be absolute or relative to the base URL.
     */
    @GET
    suspend fun getNotificationsWithUrl(@Url url: String): PagedCollection<Notification>

    /**
     * Marks every notification of the event as read. markRead below takes a single notification id
     * and has no event in its path.
     */
    @POST("events/{event_id}/notifications/read")
    suspend fun markAllRead(@Path("event_id") eventId: Long)

    @POST("notifications/{notification_id}/read")
    suspend fun markRead(@Path("notification_id") notificationId: Long)

    @GET("events/{event_id}/notifications/unread")
    suspend fun getUnreadCount(@Path("event_id") eventId: Long): UnreadCount
}
