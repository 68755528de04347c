/*
 * Navigation directions from the ranking list to the race list. The race id travels under the
 * "selectedRaceId" key, in a new Bundle built on each read.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class RankingListToRaceListAction(
    val raceId: Long,
) : NavDirections {
    override val actionId = R.id.action_ranking_list_to_race_list

    override val arguments
        get() = Bundle().apply {
            putLong("selectedRaceId", raceId)
        }

    override fun toString() = "ActionRankingListToRaceList(selectedRaceId=$raceId)"
}
