/*
 * Requests earlier search results. It launches SearchRankingPreviousPageJob in the view model's
 * scope with the current query, and does nothing when no query is set.
 */
package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchLoadPreviousAction(
    private val fragment: SearchRankingFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel

        val query = viewModel.currentQuery
        if (query != null) {
            viewModel.viewModelScope.launch(block = SearchRankingPreviousPageJob(viewModel, query))
        }
    }
}
