/*
 * Deletes a push token, sending it with an android device tag and configBridge.sortBy as the app.
 */
package app.repository

suspend fun PushTokenRepository.deletePushToken(token: String) {
    val params = mapOf(
        "token" to token, "device" to "android", "app" to configBridge.sortBy
    )

    pushTokenService.delete(params)
}
