/*
 * Declares the Retrofit calls for an event's participants: a searchable paged list, a single
 * participant, follow and unfollow, and the followed participants of one event or of all events.
 * Follow and unfollow both answer the participant.
 */
package app.api

import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Participants of an event and the ones the user follows. Routes: stubs/API.md.
 */
interface ParticipantService {

    /**
     * all is "event" to ask for the followed participants of every event.
     */
    @GET("events/{event_id}/following")
    suspend fun getFollowing(@Path("event_id") eventId: Long, @Query("all") all: String?): FollowingResponse

    /**
     * Unlike getFollowing, this takes no event id, and its route is global.
     */
    @GET("following")
    suspend fun getAllFollowing(): FollowingResponse

    /**
     * Retrofit leaves a null query or cursor out of the request, so passing null for both asks
     * with no search and no cursor.
     */
    @GET("events/{event_id}/participants")
    suspend fun getParticipants(
        @Path("event_id") eventId: Long,
        @Query("query") query: String?,
        @Query("cursor") cursor: Long?,
    ): PagedCollection<Participant>

    /**
     * url replaces the route, so a full link, such as one taken from a paged answer, can be
     * followed.
     */
    @GET
    suspend fun getParticipantsWithUrl(@Url url: String): PagedCollection<Participant>

    /**
     * The participant id comes first in the signature, but both path parts are bound by name, not
     * by position.
     */
    @GET("events/{event_id}/participants/{id}")
    @Enveloped
    suspend fun getParticipant(@Path("id") participantId: Long, @Path("event_id") eventId: Long): Participant

    /**
     * body holds "pincode", needed for a private participant.
     */
    @POST("events/{event_id}/participants/{id}/follow")
    @Enveloped
    suspend fun followWithPincode(
        @Path("id") participantId: Long,
        @Path("event_id") eventId: Long,
        @Body body: Map<String, String?>,
    ): Participant

    /**
     * Same path as followWithPincode, but sent as a DELETE with no body.
     */
    @DELETE("events/{event_id}/participants/{id}/follow")
    @Enveloped
    suspend fun unfollow(@Path("id") participantId: Long, @Path("event_id") eventId: Long): Participant
}
