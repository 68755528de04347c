/*
 * Loads the page before the current one by launching rankingPreviousPageJob in the view model's
 * scope, but only when a slug has been stored.
 */
package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingListLoadMoreAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.rankingViewModel) {
            val slug = selectedSlug ?: return@with

            viewModelScope.launch {
                rankingPreviousPageJob(slug)
            }
        }
    }
}
