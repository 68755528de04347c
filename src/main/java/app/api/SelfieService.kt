package app.api

import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.shared.data.network.Enveloped
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Selfie overlays of an event and the user's selfies. Routes: stubs/API.md.
 */
interface SelfieService {

    @GET("events/{event_id}/selfie-overlays")
    @Enveloped
    suspend fun getOverlays(@Path("event_id") eventId: Long): List<SelfieOverlay>

    @DELETE("events/{event_id}/selfies/{id}")
    suspend fun deleteSelfie(@Path("id") selfieId: Long, @Path("event_id") eventId: Long)

    /** Posts a selfie (the JPEG as the body) on the event's timeline; [eventUse]: the event may use it too. */
    @POST("events/{event_id}/selfies")
    suspend fun uploadSelfie(@Body image: RequestBody, @Path("event_id") eventId: Long, @Query("event_use") eventUse: Boolean)
}
