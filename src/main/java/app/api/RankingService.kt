package app.api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Rankings of a race and their results. Routes: stubs/API.md.
 */
interface RankingService {

    @GET("events/{event_id}/races/{race_id}/rankings")
    @Enveloped
    suspend fun getRankings(@Path("race_id") raceId: Long, @Path("event_id") eventId: Long): List<Ranking>

    /**
     * filters are sent as query parameters, each under its own key.
     */
    @GET("races/{race_id}/rankings/{ranking_id}/results")
    suspend fun getResults(
        @Path("race_id") raceId: Long,
        @Path("ranking_id") rankingId: Long,
        @Query("query") query: String? = null,
        @QueryMap filters: Map<String, String>,
    ): RankingPagedCollection

    @GET
    suspend fun getResultsWithUrl(@Url url: String): RankingPagedCollection
}
