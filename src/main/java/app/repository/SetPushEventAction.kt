package app.repository

import kotlin.coroutines.Continuation

/**
 * Marks the notifications of the event a push message opened as read, as a block for apiCall.
 * The last constructor argument is the caller's continuation and is not used.
 */
class SetPushEventAction(
    private val repository: NotificationsRepository,
    private val eventId: Long,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.notificationService.markAllRead(eventId)
}
