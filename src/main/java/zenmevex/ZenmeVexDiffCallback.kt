package zenmevex

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex

/**
 * Diffs the adapter's current items against a new list; old positions index adapter.items, new
 * positions index newItems.
 */
class ZenmeVexDiffCallback(
    val adapter: ZenmeVexAdapter,
    val newItems: List<ZenmeVex>
) : DiffUtil.Callback() {
    /**
     * Return the size of the old (visible) list.
     *
     * @return The size of the old list.
     */
    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    /**
     * Return the size of the new list.
     *
     * @return The size of the new list.
     */
    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Called by the DiffUtil to decide whether two objects represent the same Item.
     * Items are the same only when they are the same instance.
     *
     * @param oldItemPosition The position of the old data object in old data set.
     * @param newItemPosition The position of the new data object in new data set.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity check, so an equal but separately created ZenmeVex counts as a different
        // item.
        return adapter.items[oldItemPosition] === newItems[newItemPosition]
    }

    /**
     * Called by the DiffUtil to check whether two items have the same data.
     * Uses the same check as [areItemsTheSame].
     *
     * @return True if the contents of the items are the same, false if they are different.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity implies equal content, so matched items are never reported as changed.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
