package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Events: the lists, one event, the favourites and the event overview. Routes: stubs/API.md.
 */
interface EventService {

    @GET("events/{id}")
    @Enveloped
    suspend fun fetchEvent(@Path("id") eventId: Long): Event

    /**
     * Adds the event to the favourites and answers the event.
     */
    @POST("events/{id}/favorite")
    @Enveloped
    suspend fun getEvent(@Path("id") eventId: Long): Event

    /**
     * Removes the event from the favourites and answers the event.
     */
    @DELETE("events/{id}/favorite")
    @Enveloped
    suspend fun getFavoriteEvent(@Path("id") eventId: Long): Event

    @GET("events")
    suspend fun getEvents(): PagedCollection<Event>

    @GET("events")
    suspend fun retrieveForQuery(@Query("query") query: String?): PagedCollection<Event>

    /**
     * filter is a Base64 encoded JSON EventFilter.
     */
    @GET("events")
    suspend fun getAllWithFilter(@Query("filter") filter: String?): PagedCollection<Event>

    @GET("events")
    suspend fun retrieveAllWithLimit(@Query("limit") limit: Int): PagedCollection<Event>

    @GET
    suspend fun getEventsWithUrl(@Url url: String): PagedCollection<Event>

    @GET("events/favorites")
    suspend fun getFavorites(): PagedCollection<Event>

    @GET("events/overview")
    @Enveloped
    suspend fun getOverview(): MireRia

    @GET("events/{id}/featured")
    @Enveloped
    suspend fun getLatestFeatured(@Path("id") eventId: Long): List<ListUpdate.Featured>

    @GET("events/{id}/explore")
    @Enveloped
    suspend fun getExplore(@Path("id") eventId: Long): ExploreHeaderComponent
}
