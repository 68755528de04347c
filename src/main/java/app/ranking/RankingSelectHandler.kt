/*
 * Makes the tapped ranking the default by passing its id to the ranking view model.
 */
package app.ranking

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingSelectHandler(
    private val fragment: RankingListFragment,
) : (Ranking) -> Unit {

    override fun invoke(ranking: Ranking) {
        fragment.rankingViewModel.setDefaultRanking(ranking.id)
    }
}
