/*
 * When the selected ranking id changes, it finds that ranking's row in the adapter, moves the
 * highlight there and, if the adapter holds any items, scrolls to it.
 */
package app.ranking

import androidx.lifecycle.Observer
import app.ext.onLaidOut
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingSelectionObserver(private val fragment: RankingListFragment) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        if (value == null) return

        // The fallback 0 applies only when there is no adapter. If no ranking has the id,
        // indexOfFirst gives -1.
        val selectedPosition = fragment.rankingAdapter?.rankings?.indexOfFirst { it.id == value } ?: 0

        fragment.rankingAdapter?.apply {
            val previousSelection = this.selectedPosition
            this.selectedPosition = selectedPosition
            // Both the old and the new row are redrawn, so the highlight leaves one and appears on
            // the other.
            notifyItemChanged(previousSelection)
            notifyItemChanged(this.selectedPosition)
        }

        if ((fragment.rankingAdapter?.itemCount ?: 0) > 0) {
            onLaidOut(
                fragment.binding.recyclerView,
                RankingScrollAction(fragment, selectedPosition)
            )
        }
    }
}
