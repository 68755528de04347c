package app.repository

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * @property eventId Event
 * @property rankingId Ranking
 * @property query Search textual query
 * @property filters Filters to apply
 */
suspend fun RankingRepository.retrieveResultsForQuery(
    eventId: Long,
    rankingId: Long,
    query: String,
    filters: Map<String, String>,
): RankingPagedCollection {

    // Retrieve results
    val rankings = rankingService.getResults(eventId, rankingId, query = query, filters = filters)

    // Save participants to cache
    participantDao.insertAll(rankings.participants)

    // Unlike the unfiltered fetch, query results are not stored in the rankings cache; only
    // participants are kept.
    return rankings
}
