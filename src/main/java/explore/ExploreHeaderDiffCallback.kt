/*
 * DiffUtil callback comparing the adapter's current items with an incoming list, using equality
 * for both identity and contents. The adapter must still hold the old items when the diff is
 * calculated.
 */
package explore

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ExploreHeaderComponent

class ExploreHeaderDiffCallback(
    private val adapter: ExploreHeaderAdapter,
    private val newItems: List<ExploreHeaderComponent>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Because identity is plain equality, an edited item counts as a removal plus an insertion,
     * never as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

}
