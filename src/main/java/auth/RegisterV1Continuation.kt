/*
 * Registers through the first API version, trimming only the email and password, while date of
 * birth, country and names are sent unchanged. The response's user is saved.
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.registerV1Continuation(
    email: String,
    password: String,
    dateOfBirth: String,
    countryCode: String,
    firstName: String,
    lastName: String
) = api.registerV1(
    mapOf(
        "email" to email.trim(),
        "password" to password.trim(),
        "date_of_birth" to dateOfBirth,
        "country" to countryCode,
        "first_name" to firstName,
        "last_name" to lastName
    )
).also { saveUser(it.user) }
