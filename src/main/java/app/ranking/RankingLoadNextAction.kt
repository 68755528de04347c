/*
 * Requests the next page of the ranking list. When the view model has a next-page link, it
 * launches RankingNextPageJob in the view model's scope. With no link it does nothing, which is
 * where paging stops.
 */
package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingLoadNextAction(
    private val fragment: RankingListFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.rankingViewModel
        val nextLink = viewModel.nextPageLink
        if (nextLink != null) {
            viewModel.viewModelScope.launch(
                block = RankingNextPageJob(viewModel, nextLink)
            )
        }
    }
}
