/*
 * Compares the adapter's current items, as the old list, with a sorted new list for DiffUtil.
 */
package timetable

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimetableItem

internal class TimetableDiffCallback(
    private val adapter: TimetableAdapter,
    private val newItems: List<TimetableItem>
) : DiffUtil.Callback() {

    /**
     * Identity uses full equality, so an edited item counts as a removal plus an insertion rather
     * than an update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size
}
