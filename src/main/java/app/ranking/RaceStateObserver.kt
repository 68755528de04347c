/*
 * Observes race updates for the search screen. It stores each non-null race's state on the ranking
 * adapter and rebinds every row so they reflect it. The value is cast to Race. Nothing happens
 * when the fragment has no adapter yet.
 */
package app.ranking

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class RaceStateObserver<T>(
    private val fragment: SearchRankingFragment,
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value != null) {
            val race = value as Race
            val adapter = fragment.rankingAdapter

            if (adapter != null) {
                adapter.raceState = race.state
                // Covers every row, including marker rows, whose rebind calls the adapter's load
                // callbacks again.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }
}
