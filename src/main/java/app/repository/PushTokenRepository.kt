/*
 * Registers a push token with the backend, wrapping the service call in apiCall.
 */
package app.repository

import filter2.EventFilterState
import app.ext.apiCall
import app.api.PushTokenService

/**
 * Repository for updating the push token
 */
class PushTokenRepository(
    val pushTokenService: PushTokenService,
    val configBridge: EventFilterState
) {

    suspend fun updatePushToken(token: String) = apiCall {
        // The app field takes configBridge.sortBy as read at each call, and the device field is
        // always android.
        pushTokenService.register(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to configBridge.sortBy
            )
        )
    }
}
