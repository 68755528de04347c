package app.api

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * Push tokens of this device. The body holds "token", "device" and "app". Routes: stubs/API.md.
 */
interface PushTokenService {

    @POST("push-tokens")
    suspend fun register(@Body body: Map<String, String?>)

    @HTTP(method = "DELETE", path = "push-tokens", hasBody = true)
    suspend fun delete(@Body body: Map<String, String?>)
}
