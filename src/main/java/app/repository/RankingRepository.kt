package app.repository

import app.cache.dao.FavouriteEventsCacheDao
import app.cache.dao.ParticipantDao2
import app.cache.dao.RankingCacheDao
import app.cache.dao.RankingFilterDao
import app.ext.apiCall
import app.api.RankingService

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
}
