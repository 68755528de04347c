package app.repository

import kotlin.coroutines.Continuation

/**
 * Registers the push token as a block for apiCall, so a failed registration gives an ERROR result
 * (callers keep the token only on SUCCESS). The last constructor argument is the caller's
 * continuation and is not used.
 */
class UpdatePushTokenContinuation(
    private val repository: PushTokenRepository,
    private val token: String,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.pushTokenService.register(
            mapOf("token" to token, "device" to "android", "app" to repository.configBridge.sortBy)
        )
    }
}
