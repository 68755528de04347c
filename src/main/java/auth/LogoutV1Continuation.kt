/*
 * Calls the first logout endpoint, sending clientId as "token" and clientSecret as
 * "refresh_token".
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.logoutV1Continuation(
    clientId: String,
    clientSecret: String
) {
    api.logoutV1(mapOf("token" to clientId, "refresh_token" to clientSecret))
}
