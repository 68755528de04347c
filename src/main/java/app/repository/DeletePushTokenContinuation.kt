package app.repository

import kotlin.coroutines.Continuation

/**
 * [deletePushToken] as a block for apiCall. The last constructor argument is the caller's
 * continuation and is not used.
 */
class DeletePushTokenContinuation(
    private val repository: PushTokenRepository,
    private val token: String,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.deletePushToken(token)
}
