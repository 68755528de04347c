/*
 * Requests the next page of search results. It launches SearchNextPageFetcher in the view model's
 * scope with the stored next-page URL. A null URL means there is nothing more to load.
 */
package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchLoadNextAction(
    private val fragment: SearchRankingFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel

        val url = viewModel.nextPageUrl
        if (url != null) {
            viewModel.viewModelScope.launch(block = SearchNextPageFetcher(viewModel, url))
        }
    }
}
