package api

import nu.veldezo.sportid.data.model.User
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Changes to the signed-in account. Routes: stubs/API.md.
 */
interface SportIdApiTwo {

    /**
     * body holds "current_password" and "new_password".
     */
    @PATCH("v2/user/password")
    suspend fun updatePassword(@Body body: Map<String, String>): User

    /**
     * The answer carries a new access token in its X-SPORT-ID header.
     */
    @POST("v2/user/avatar")
    suspend fun uploadImage(@Body image: RequestBody): Response<User>

    /**
     * The image of one location; the answer is empty.
     */
    @POST("v2/locations/{location_id}/image")
    suspend fun uploadLocationImage(@Path("location_id") locationId: Long, @Body image: RequestBody)
}
