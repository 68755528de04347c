/*
 * Caches notifications for an event, defaulting to the event selected at construction.
 */
package app.event.model

import app.event.EventSelection
import nu.veldezo.event_core.data.model.Notification

data class NotificationsCache(
    val eventId: Long = EventSelection.selectedEventId,
    val notifications: List<Notification> = emptyList()
)
