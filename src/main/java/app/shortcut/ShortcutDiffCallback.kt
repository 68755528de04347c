/*
 * Compares the adapter's current items with a new shortcut list for DiffUtil. It must be used
 * before items is replaced, because the old size and old items are read live from the adapter.
 */
package app.shortcut

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutDiffCallback(private val adapter: ShortcutAdapter, private val newList: List<ListShortcut>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is full equality, so an edited shortcut counts as a removal plus an insertion
     * rather than a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newList[newItemPosition]
    }
}
