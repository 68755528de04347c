package app.api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The timeline of an event, a page at a time. Routes: stubs/API.md.
 */
interface TimelineService {

    @GET("events/{event_id}/timeline")
    suspend fun getTimeline(@Path("event_id") eventId: Long): Timeline

    @GET
    suspend fun retrieveWithUrl(@Url url: String?): Timeline
}
