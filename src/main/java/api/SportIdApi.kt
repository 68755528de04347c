package api

import nu.veldezo.sportid.data.model.UserToken
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in, sign-up and sign-out of the account service, in its first and second version.
 * Routes: stubs/API.md.
 */
interface SportIdApi {

    @POST("v1/login")
    suspend fun loginV1(@Body body: Map<String, String>): UserToken

    @POST("v2/login")
    suspend fun loginV2(@Body body: Map<String, String>): UserToken

    @POST("v1/register")
    suspend fun registerV1(@Body body: Map<String, String>): UserToken

    @POST("v2/register")
    suspend fun registerV2(@Body body: Map<String, Any?>): UserToken

    @POST("v1/logout")
    suspend fun logoutV1(@Body body: Map<String, String>)

    @POST("v2/logout")
    suspend fun logoutV2(@Body body: Map<String, String>)

    @POST("v2/verification/resend")
    suspend fun resendVerification(@Body body: Map<String, Any?>)

    @POST("v2/password/reset")
    suspend fun resetPassword(@Body body: Map<String, Any?>)
}
