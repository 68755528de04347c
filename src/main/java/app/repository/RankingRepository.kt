package app.repository

import app.cache.dao.FavouriteEventsCacheDao
import app.cache.dao.ParticipantDao2
import app.cache.dao.RankingCacheDao
import app.cache.dao.RankingFilterDao
import app.ext.apiCall
import app.api.RankingService
import app.repository.retrieveRankings as fetchRankings
import app.repository.retrieveResults as fetchResults

class RankingRepository(
    val rankingService: RankingService,
    val rankingsDao: FavouriteEventsCacheDao,
    val rankingsCacheDao: RankingCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao2,
) {
    /**
     * This fetches by a full URL rather than event and ranking ids; participants are cached, and
     * the rankings cache is left untouched.
     */
    suspend fun retrieveResultsWithUrl(url: String) = apiCall {
        val rankings = rankingService.getResultsWithUrl(url)
        participantDao.insertAll(rankings.participants)
        rankings
    }

    /** The rankings of a race, stored; see the retrieveRankings extension. */
    suspend fun retrieveRankings(raceId: Long) = apiCall { fetchRankings(raceId) }

    /** A race ranking's first page of results with the filters as query; see the retrieveResults extension. */
    suspend fun retrieveResults(raceId: Long, rankingId: Long, filters: Map<String, String>) =
        apiCall { fetchResults(raceId, rankingId, filters) }
}
