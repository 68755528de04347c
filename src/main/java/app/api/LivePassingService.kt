package app.api

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The last passing of each followed participant. Routes: stubs/API.md.
 */
interface LivePassingService {

    @GET("events/{event_id}/passings/last")
    @Enveloped
    suspend fun getLast(@Path("event_id") eventId: Long): List<LivePassing>
}
