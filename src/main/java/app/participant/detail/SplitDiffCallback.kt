/*
 * Compares the adapter's current items with a new list for DiffUtil. The old list is read live
 * from adapter.items, so the diff must be computed before those items are replaced.
 */
package app.participant.detail

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Split

class SplitDiffCallback(
    private val adapter: SplitsAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = newItems[newItemPosition]

        // Splits count as the same row when their names match, so a changed time updates that row
        // in place; other rows match only by equality.
        if (old is Split && new is Split) {
            return old.name == new.name
        }

        return old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }
}
