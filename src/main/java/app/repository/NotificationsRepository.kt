package app.repository

import app.api.NotificationService
import app.cache.dao.PoiCacheDao
import app.ext.apiCall
import nu.veldezo.event_core.data.model.UnreadCount
import app.event.EventSelection
import app.repository.sendReadAll as markAllReadAndClearFlag

/**
 * Notifications of the selected event; the first page is cached, see retrieve().
 */
class NotificationsRepository(
    val notificationService: NotificationService,
    val notificationDao: PoiCacheDao,
) {

    /**
     * Fetches the page behind a next link; later pages are not cached.
     */
    suspend fun loadNextPage(url: String) = notificationService.getNotificationsWithUrl(url)

    /**
     * The names the notifications screen and its loaders call [retrieve], [loadNextPage] and the
     * mark-all-read extension under; poiCacheDao is the cache DAO as the view model reads it.
     */
    val poiCacheDao: PoiCacheDao get() = notificationDao

    suspend fun refreshNotifications() = retrieve()

    suspend fun retrieveNotifications() = retrieve()

    suspend fun loadMore(url: String) = loadNextPage(url)

    suspend fun sendReadAll() = markAllReadAndClearFlag()

    /**
     * The unread count of the selected event, read by the timeline (fetchUnreadCount) and the
     * explore screen (retrieveUnreadCount).
     */
    suspend fun fetchUnreadCount() = apiCall {
        notificationService.getUnreadCount(EventSelection.selectedEventId)
    }

    suspend fun retrieveUnreadCount() = fetchUnreadCount()
}

/** The count under the name the explore screen reads. */
val UnreadCount.unreadCount: Int get() = count
