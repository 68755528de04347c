/*
 * Fetches a search-ranking page by URL, stores its pagination slug as currentQuery and merges its
 * results with isInitial set to true. A response without data changes nothing.
 * SearchRankingPreviousPageJob wraps this call as a suspend block that ignores the CoroutineScope
 * it receives.
 */
package app.ranking

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel

internal suspend fun SearchRankingViewModel.searchRankingPreviousPageJob(
    pageUrl: String
) = dataOrNull(rankingRepository.retrieveResultsWithUrl(pageUrl))?.let {
    currentQuery = it.pagination?.links?.slug
    mergeResults(
        it,
        isInitial = true
    )
}

/** [searchRankingPreviousPageJob] as a block for viewModelScope.launch. */
class SearchRankingPreviousPageJob(
    private val viewModel: SearchRankingViewModel,
    private val pageUrl: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.searchRankingPreviousPageJob(pageUrl)
    }
}
