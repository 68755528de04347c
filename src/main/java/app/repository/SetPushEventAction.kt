package app.repository

import kotlin.coroutines.Continuation

/**
 * Marks the notification that a push message opened as read, as a block for apiCall.
 * The last constructor argument is the caller's continuation and is not used.
 */
class SetPushEventAction(
    private val repository: NotificationsRepository,
    private val notificationId: Long,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.notificationService.markRead(notificationId)
}
