/*
 * Navigation directions from the ranking list to the ranking filter screen. The ranking id travels
 * under the "rankingId" key, in a new Bundle built on each read.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class RankingListToRankingFilterAction(
    val rankingId: Long,
) : NavDirections {
    override val actionId = R.id.action_ranking_list_to_rankingFilterFragment

    override val arguments
        get() = Bundle().apply {
            putLong("rankingId", rankingId)
        }

    override fun toString() = "ActionRankingListToRankingFilterFragment(rankingId=$rankingId)"
}
