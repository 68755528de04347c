/*
 * Lets DiffUtil compare the adapter's current items with a replacement list, matching positions by
 * value equality.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val owner: UpdatesAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = owner.items.size
    override fun getNewListSize() = newItems.size
    /**
     * Identity falls back to equality, so a changed value shows as a removal plus an insertion
     * rather than an in-place change.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = owner.items[oldItemPosition] == newItems[newItemPosition]
}
