package app.ranking

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingNextPageJob(
    pageUrl: String
) = dataOrNull(rankingDataSource.retrieveResultsWithUrl(pageUrl))?.let {
    // Only the next link advances; the slug stays, and nothing changes without data.
    nextPageLink = it.pagination?.links?.link
    mergeParticipants(
        it,
        prepend = false,
        replace = false
    )
}
