/*
 * Registers through the second API version, which unlike the first also sends appConfig.appId
 * under "app". Only the email and password are trimmed, and the returned user is saved.
 */
package auth

import nu.veldezo.sportid.data.repository.SportIdRepository

internal suspend fun SportIdRepository.registerV2Continuation(
    email: String,
    password: String,
    dateOfBirth: String,
    countryCode: String,
    firstName: String,
    lastName: String
) = api.registerV2(
    mapOf(
        "email" to email.trim(),
        "password" to password.trim(),
        "date_of_birth" to dateOfBirth,
        "country" to countryCode,
        "first_name" to firstName,
        "last_name" to lastName,
        "app" to appConfig.appId
    )
).also { saveUser(it.user) }
