/*
 * Navigation directions from the ranking list to the search screen. Both ids travel under the
 * "raceId" and "rankingId" keys, in a new Bundle built on each read of arguments.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class RankingListToSearchRankingAction(
    val raceId: Long,
    val rankingId: Long,
) : NavDirections {
    override val actionId = R.id.action_ranking_list_to_searchRankingFragment

    override val arguments
        get() = Bundle().apply {
            putLong("raceId", raceId)
            putLong("rankingId", rankingId)
        }

    override fun toString() = "ActionRankingListToSearchRankingFragment(raceId=$raceId, rankingId=$rankingId)"
}
