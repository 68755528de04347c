/*
 * Reacts to a change of the selected race and ignores null. For a race it asks the view model to
 * load that race's rankings, passes the race state to the results adapter and redraws every row.
 * It then sets the header title and the state and status labels. The status label is blank before
 * the race, unofficial during it and official after it; any other state leaves both labels as they
 * were.
 */
package app.ranking

import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingHeaderObserver(private val fragment: RankingListFragment) : Observer<Race?> {
    override fun onChanged(value: Race?) {
        val race = value ?: return

        fragment.rankingViewModel.loadRankings(race.id)

        // Redraw the results rows with the new race state
        fragment.resultsAdapter?.apply {
            raceState = race.state
            // Rows are rebound from position 0 through every item, so each result row reads the
            // new raceState.
            notifyItemRangeChanged(0, items.size)
        }

        fragment.binding.headerTitle.text = race.name

        when (race.state) {
            RaceState.BEFORE -> {
                fragment.binding.headerState.text = fragment.getString(R.string.ranking_header_state_before)
                // The label is cleared so that an official or unofficial text from an earlier race
                // does not stay on screen.
                fragment.binding.headerStatus.text = ""
            }

            RaceState.DURING -> {
                fragment.binding.headerState.text = fragment.getString(R.string.ranking_header_state_during)
                fragment.binding.headerStatus.text = fragment.getString(R.string.ranking_header_unofficial)
            }

            RaceState.AFTER -> {
                fragment.binding.headerState.text = fragment.getString(R.string.ranking_header_state_after)
                fragment.binding.headerStatus.text = fragment.getString(R.string.ranking_header_official)
            }

            else -> Unit
        }
    }
}
