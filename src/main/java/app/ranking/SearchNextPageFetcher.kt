/*
 * Fetches one page of search results from a URL and merges it into the view model. It also stores
 * the page's next link for the next load.
 */
package app.ranking

import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel

class SearchNextPageFetcher(
    private val viewModel: SearchRankingViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val results = viewModel.rankingRepository.retrieveResultsWithUrl(url)

        results.dataOrNull()?.also { paged ->
            viewModel.nextPageUrl = paged.pagination?.links?.next

            SearchRankingViewModel.mergeResults(viewModel, paged, false)
        }
    }
}
