/*
 * Fetches an earlier ranking page and puts its participants in front. It stores that page's slug
 * for the next backward step.
 */
package app.ranking

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingPreviousPageJob(
    pageUrl: String
) = dataOrNull(rankingDataSource.retrieveResultsWithUrl(pageUrl))?.let {
    selectedSlug = it.pagination?.links?.slug
    mergeParticipants(
        it,
        prepend = true,
        replace = false
    )
}
