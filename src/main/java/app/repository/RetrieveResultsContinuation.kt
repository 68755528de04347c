package app.repository

import app.event.model.RankingsCache
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * @property eventId Event
 * @property rankingId Ranking
 * @property filters Filters to apply
 */
suspend fun RankingRepository.retrieveResults(
    eventId: Long,
    rankingId: Long,
    filters: Map<String, String>,
): RankingPagedCollection {

    // Retrieve results
    val rankings = rankingService.getResults(eventId, rankingId, filters = filters)

    // Save results to cache
    rankingsCacheDao.insert(RankingsCache(rankingId = rankingId, rankings = rankings))

    // Save participants to cache
    participantDao.insertAll(rankings.participants)

    // The fetched collection is returned directly, not read back from the cache, so the writes
    // above only serve later reads.
    return rankings
}
