package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Enveloped
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user's profile, globally or for one event. Routes: stubs/API.md.
 */
interface ProfileService {

    @GET("profile")
    @Enveloped
    suspend fun getProfile(): Profile

    @GET("events/{event_id}/profile")
    @Enveloped
    suspend fun getProfileForEvent(@Path("event_id") eventId: Long): Profile

    /**
     * body holds "unique_identifier".
     */
    @POST("profile/initialize")
    @Enveloped
    suspend fun initializeProfile(@Body body: Map<String, String?>): Profile

    @POST("profile")
    @Enveloped
    suspend fun createProfile(@Body body: Map<String, Any>): Profile

    @POST("events/{event_id}/profile")
    @Enveloped
    suspend fun createProfileForEvent(@Body body: Map<String, Any>, @Path("event_id") eventId: Long): Profile

    @PATCH("profile")
    @Enveloped
    suspend fun updateProfile(@Body body: Map<String, Any?>): Profile

    @PATCH("events/{event_id}/profile")
    @Enveloped
    suspend fun updateProfile(@Body body: Map<String, Any?>, @Path("event_id") eventId: Long): Profile

    @POST("profile/avatar")
    @Enveloped
    suspend fun updateAvatar(@Body image: RequestBody): Profile

    @POST("events/{event_id}/profile/avatar")
    @Enveloped
    suspend fun updateAvatar(@Body image: RequestBody, @Path("event_id") eventId: Long): Profile

    @DELETE("events/{event_id}/profile/start-number")
    @Enveloped
    suspend fun unlinkStartNumber(@Path("event_id") eventId: Long): Profile

    @GET("events/{event_id}/profile/activity")
    @Enveloped
    suspend fun getActivity(@Path("event_id") eventId: Long): List<ListUpdate>

    @GET("profile/events")
    @Enveloped
    suspend fun getEvents(): List<Event>

    @DELETE("profile")
    suspend fun deleteProfile()
}
