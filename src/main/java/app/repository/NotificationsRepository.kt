package app.repository

import app.api.NotificationService
import app.cache.dao.PoiCacheDao
import app.ext.apiCall
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection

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

    /** Fetches (and caches) the first page; its [unreadCount] lights the unread indicator. */
    suspend fun retrieveUnreadCount() = apiCall { retrieve() }
}

/** How many notifications of the page have not been read. */
val PagedCollection<Notification>.unreadCount: Int
    get() = items.count {
        when (it) {
            is Notification.ParticipantStarted -> it.read_at
            is Notification.ParticipantPassed -> it.read_at
            is Notification.ParticipantFinished -> it.read_at
            is Notification.OfficialResults -> it.read_at
            is Notification.Article -> it.read_at
            is Notification.General -> it.read_at
        } == null
    }
