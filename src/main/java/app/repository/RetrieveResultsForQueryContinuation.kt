package app.repository

import kotlin.coroutines.Continuation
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

/**
 * [retrieveResultsForQuery] as a block for apiCall. The last constructor argument is the
 * caller's continuation and is not used.
 */
class RetrieveResultsForQueryContinuation(
    private val repository: RankingRepository,
    private val raceId: Long,
    private val rankingId: Long,
    private val query: String,
    private val filters: Map<String, String>,
    completion: Continuation<*>?,
) : suspend () -> RankingPagedCollection {
    override suspend fun invoke(): RankingPagedCollection =
        repository.retrieveResultsForQuery(raceId, rankingId, query, filters)
}
