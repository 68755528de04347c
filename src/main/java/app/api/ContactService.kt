/*
 * Declares one Retrofit GET that loads the contact details of an event, with the event id filling
 * the path.
 */
package app.api

import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Contact details of an event. Routes: stubs/API.md.
 */
interface ContactService {

    @GET("events/{event_id}/contact")
    @Enveloped
    suspend fun getContactInfo(@Path("event_id") eventId: Long): ContactInfo
}
