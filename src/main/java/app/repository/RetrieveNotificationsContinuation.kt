/*
 * Fetches one page of the selected event's notifications, caches its items and returns the whole
 * page.
 */
package app.repository

import app.event.EventSelection
import app.event.model.NotificationsCache
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection

suspend fun NotificationsRepository.retrieve(): PagedCollection<Notification> {
    val notifications = notificationService.getNotifications(EventSelection.selectedEventId)
    // Caches only the items, not the paging data.
    notificationDao.insert(NotificationsCache(notifications = notifications.items))
    return notifications
}
