/*
 * Fetches the next ranking page by URL and appends its participants after the current ones. It
 * stores the page's next link for the following call. A response without data leaves all state
 * unchanged.
 */
package app.ranking

import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingNextPageJob(
    pageUrl: String
) = dataOrNull(rankingDataSource.retrieveResultsWithUrl(pageUrl))?.let {
    // When the page has no pagination or links, nextPageLink becomes null.
    nextPageLink = it.pagination?.links?.link
    mergeParticipants(
        it,
        prepend = false,
        replace = false
    )
}

/**
 * [rankingNextPageJob] as the block RankingLoadNextAction launches.
 */
class RankingNextPageJob(
    private val viewModel: RankingViewModel,
    private val pageUrl: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rankingNextPageJob(pageUrl)
    }
}
