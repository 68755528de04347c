/*
 * Compares the adapter's current items with an incoming list for DiffUtil. It reads the old list
 * live from the adapter, so it must run before the adapter replaces items.
 */
package explore

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedDiffCallback(
    private val adapter: FeaturedAdapter,
    private val newList: List<ListUpdate.Featured>
) : DiffUtil.Callback() {
    /**
     * Identity is plain equality here, so an item whose fields changed is reported as removed and
     * inserted rather than changed.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return areContentsTheSame(oldPosition, newPosition)
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = adapter.items.size

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return adapter.items[oldPosition] == newList[newPosition]
    }
}
