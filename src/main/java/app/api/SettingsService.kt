/*
 * Declares two Retrofit calls for an event's settings of a user without a profile. One is a POST
 * with a map of named boolean values, and the other is a PUT with a whole EventSettings. Both
 * answer an EventSettings.
 */
package app.api

import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Notification settings of a user without a profile. Routes: stubs/API.md.
 */
interface SettingsService {

    @POST("events/{event_id}/settings")
    @Enveloped
    suspend fun postAnonymousUserSettings(@Body settings: Map<String, Boolean>, @Path("event_id") eventId: Long): EventSettings

    @PUT("events/{event_id}/settings")
    @Enveloped
    suspend fun sendSettings(@Body settings: EventSettings, @Path("event_id") eventId: Long): EventSettings
}
