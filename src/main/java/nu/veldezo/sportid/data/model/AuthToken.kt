/*
 * Token pair parsed from JSON; refreshToken just returns refresh_token under a camelCase name.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthToken(
    val token: String,
    val refresh_token: String,
) {
    val refreshToken: String get() = refresh_token
}
