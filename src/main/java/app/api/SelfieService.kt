package app.api

import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Selfie overlays of an event and the user's selfies. Routes: stubs/API.md.
 */
interface SelfieService {

    @GET("events/{event_id}/selfie-overlays")
    @Enveloped
    suspend fun getOverlays(@Path("event_id") eventId: Long): List<SelfieOverlay>

    @DELETE("events/{event_id}/selfies/{id}")
    suspend fun deleteSelfie(@Path("id") selfieId: Long, @Path("event_id") eventId: Long)
}
