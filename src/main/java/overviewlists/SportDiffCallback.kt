/*
 * Diffs a sport row against adapter.items as it stands when DiffUtil runs, so the diff must be
 * calculated before the adapter's list is replaced.
 */
package overviewlists

import androidx.recyclerview.widget.DiffUtil
import app.adapters.SportListAdapter
import nu.veldezo.event_core.data.model.SportCount

/** Compares the sport counts of a sport row by sport. */
open class SportDiffCallback(private val adapter: SportListAdapter, private val newItems: List<SportCount>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    /**
     * Two counts for the same sport are one item, so a changed count becomes an update rather than
     * a move.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].sport == newItems[newItemPosition].sport

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
