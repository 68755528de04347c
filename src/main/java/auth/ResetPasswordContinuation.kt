/*
 * Requests a password reset for the email, tagged with appConfig.appId, and discards the API
 * result.
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.resetPasswordContinuation(
    email: String
) {
    api.resetPassword(
        mapOf(
            "email" to email,
            "app" to appConfig.appId,
        )
    )
}
