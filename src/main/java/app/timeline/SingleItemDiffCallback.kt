/*
 * Lets DiffUtil compare the adapter's current items with a one-element list holding a single
 * update, matching positions by value equality.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListUpdate

class SingleItemDiffCallback(
    private val owner: UpdatesAdapter,
    private val newItem: ListUpdate
) : DiffUtil.Callback() {

    override fun getOldListSize() = owner.items.size
    /**
     * The new list is just newItem, so every old position is compared against that one update.
     */
    override fun getNewListSize() = 1
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = owner.items[oldItemPosition] == newItem
}
