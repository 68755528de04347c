/*
 * Publishes each typed query to the view model's query LiveData, which drives the search.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchQueryHandler(
    private val fragment: SearchRankingFragment,
) : (String) -> Unit {

    override fun invoke(query: String) {
        fragment.viewModel.queryLiveData.value = query
    }
}
