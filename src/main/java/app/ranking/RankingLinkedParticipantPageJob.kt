package app.ranking

import app.ext.dataOrNull
import app.navigation.ViewUtils
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingLinkedParticipantPageJob(
    pageUrl: String
) = dataOrNull(rankingDataSource.retrieveResultsWithUrl(pageUrl))?.let {
    selectedSlug = it.pagination?.links?.slug
    nextPageLink = it.pagination?.links?.link
    // Clearing first makes this page replace the shown participants instead of adding to them.
    ViewUtils.setEmptyList(mutableParticipants)
    mergeParticipants(
        it,
        below = false,
        default = false
    )

    delay(500)

    mutableLoading2.value = true
}
