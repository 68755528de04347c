/*
 * Loads a ranking page from a URL and makes it the whole participant list. It stores the page's
 * slug and next link for later paging, empties the list and merges the page in. After a
 * half-second pause it sets mutableLoading2 to true. If the request returns no data, nothing
 * changes.
 */
package app.ranking

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.navigation.ViewUtils
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingLinkedParticipantPageJob(
    pageUrl: String
) = dataOrNull(rankingDataSource.retrieveResultsWithUrl(pageUrl))?.let {
    selectedSlug = it.pagination?.links?.slug
    nextPageLink = it.pagination?.links?.link
    // The list is emptied first, so the merge below replaces the rows instead of adding to them.
    ViewUtils.setEmptyList(mutableParticipants)
    mergeParticipants(
        it,
        prepend = false,
        replace = false
    )

    delay(500)

    mutableLoading2.value = true
}

/**
 * [rankingLinkedParticipantPageJob] as the block RankingListClickListener launches. The last constructor
 * argument is the caller's continuation and is not used.
 */
class RankingLinkedParticipantPageJob(
    private val viewModel: RankingViewModel,
    private val pageUrl: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rankingLinkedParticipantPageJob(pageUrl)
    }
}
