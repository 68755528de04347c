package app.api

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Races of an event and their points of interest. Routes: stubs/API.md.
 */
interface RaceService {

    @GET("events/{event_id}/races/{id}")
    @Enveloped
    suspend fun getRace(@Path("id") raceId: Long, @Path("event_id") eventId: Long): Race

    /**
     * expand lists the parts sent along: "route", "timelines" or both, comma separated.
     */
    @GET("events/{event_id}/races")
    @Enveloped
    suspend fun getRaces(@Path("event_id") id: Long, @Query("expand") expand: String? = null): List<Race>

    /** The participants of one race, paged by start number. */
    @GET("events/{event_id}/races/{id}/participants")
    suspend fun getParticipants(@Path("id") raceId: Long, @Path("event_id") eventId: Long): PagedCollection<Participant>

    /** The participants of every race of the event, paged. */
    @GET("events/{event_id}/participants")
    suspend fun getEventParticipants(@Path("event_id") eventId: Long): PagedCollection<Participant>

    @GET
    suspend fun getParticipantsWithUrl(@Url url: String): PagedCollection<Participant>

    @GET("events/{event_id}/races/{id}/pois")
    @Enveloped
    suspend fun getPois(@Path("id") raceId: Long, @Path("event_id") eventId: Long): List<Poi>
}
