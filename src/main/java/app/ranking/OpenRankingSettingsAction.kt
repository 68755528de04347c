/*
 * Opens the settings screen from the ranking list by navigating the fragment's nav controller
 * along the ranking-list-to-settings action.
 */
package app.ranking

import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class OpenRankingSettingsAction(
    private val fragment: RankingListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navController.navigate(R.id.action_ranking_list_to_settingsFragment)
    }
}
