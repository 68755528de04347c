package app.api

import nu.veldezo.event_core.data.model.GpsPassing
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * GPS passings, sent to the live host. Routes: stubs/API.md.
 */
interface GpsTrackingService2 {

    @POST("passings")
    suspend fun send(@Body passing: GpsPassing)
}
