/*
 * Diffs the adapter's current items against newItems by equality; it reads items live, so it must
 * run before the adapter replaces them.
 */
package app.timeline2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

class TimelineDiffCallback(
    val adapter: TimelineAdapter,
    val newItems: List<TimelineHeaderComponent>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Identity is plain equality, so an edited row is reported as removed and inserted, not
     * changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
