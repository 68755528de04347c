/*
 * Declares one Retrofit GET that loads a single timetable of an event, answered as its list of
 * TimetableItem entries.
 */
package app.api

import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Timetables of an event. Routes: stubs/API.md.
 */
interface TimetableService {

    @GET("events/{event_id}/timetables/{id}")
    @Enveloped
    suspend fun retrieve(@Path("id") timetableId: Long, @Path("event_id") eventId: Long): List<TimetableItem>
}
