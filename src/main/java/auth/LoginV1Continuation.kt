/*
 * Logs in through the first API version with trimmed credentials, then saves the returned user.
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.loginV1Continuation(
    email: String,
    password: String
) = api.loginV1(
    mapOf(
        "email" to email.trim(),
        "password" to password.trim()
    )
).also { saveUser(it.user) }
