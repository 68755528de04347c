package app.repository

import app.api.NotificationService
import app.cache.dao.PoiCacheDao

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
}
