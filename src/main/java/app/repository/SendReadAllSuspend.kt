/*
 * Marks every notification of the selected event read; setFlag(0) runs only after that call
 * returns.
 */
package app.repository

import app.event.EventSelection
import eventmap.ToggleState

suspend fun NotificationsRepository.sendReadAll() {
    notificationService.markAllRead(EventSelection.selectedEventId)
    ToggleState.setFlag(0)
}
