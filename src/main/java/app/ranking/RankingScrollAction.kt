/*
 * Runs after the list is laid out and smooth-scrolls the RecyclerView to the stored position. The
 * left and top arguments are ignored, and nothing happens without a layout manager.
 */
package app.ranking

import androidx.recyclerview.widget.RecyclerView
import app.widget.PositionSmoothScroller
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingScrollAction(
    private val fragment: RankingListFragment,
    private val position: Int
) : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(v: RecyclerView, left: Int, top: Int) {
        v.layoutManager?.startSmoothScroll(PositionSmoothScroller(fragment.requireContext(), position))
    }
}
