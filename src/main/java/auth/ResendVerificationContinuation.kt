/*
 * Requests a new verification message for the email, tagged with appConfig.appId.
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.resendVerificationContinuation(
    email: String
) = api.resendVerification(
    mapOf(
        "email" to email,
        "app" to appConfig.appId,
    ),
)
