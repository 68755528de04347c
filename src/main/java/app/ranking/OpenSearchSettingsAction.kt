/*
 * Opens the settings screen from the ranking search by navigating the fragment's navigation along
 * the search-to-settings action.
 */
package app.ranking

import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class OpenSearchSettingsAction(
    private val fragment: SearchRankingFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigation.navigate(R.id.action_searchRankingFragment_to_settingsFragment)
    }
}
