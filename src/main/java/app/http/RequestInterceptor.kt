package app.http

import app.preferences.AppPreferences
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Interceptor
import okhttp3.Response
import resource.ResultFactory

/**
 * Asks for JSON and signs every request with the stored account token, when there is one.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json")
        storedAuthorization()?.let { request.header("Authorization", it) }
        return chain.proceed(request.build())
    }
}

/**
 * The Authorization value for the token stored under "token", or null when none is stored or it
 * can't be read.
 */
internal fun storedAuthorization(): String? {
    val json = AppPreferences.defaultPreferences.getString("token", null) ?: return null
    val token = try {
        ResultFactory.moshi.adapter(AuthToken::class.java).fromJson(json)
    } catch (e: Exception) {
        null
    }
    return token?.let { "Bearer ${it.token}" }
}
