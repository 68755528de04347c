/*
 * Declares one Retrofit GET that loads an event's sponsors, answered as a list of SponsorCategory.
 */
package app.api

import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Sponsors of an event. Routes: stubs/API.md.
 */
interface SponsorService {

    @GET("events/{event_id}/sponsors")
    @Enveloped
    suspend fun getSponsors(@Path("event_id") eventId: Long): List<SponsorCategory>
}
