/*
 * Diffs an overview row by reading the old list live from adapter.items. The diff must therefore
 * be calculated before the adapter's items are replaced.
 */
package overviewlists

import androidx.recyclerview.widget.DiffUtil
import app.adapters.EventAdapter
import app.category.ShowAllItem
import nu.veldezo.event_core.data.model.Event

/** Compares an overview row's cards: events by id, the show-all card by its category. */
class CategoryDiffCallback(private val adapter: EventAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            // Cards of different kinds never match. An Event at old position 3 against a
            // ShowAllItem at new position 3 gives false, so DiffUtil treats them as a removal plus
            // an insertion.
            old is Event && new is Event -> old.eventId == new.eventId
            old is ShowAllItem && new is ShowAllItem -> old.category == new.category
            else -> false
        }
    }

    /**
     * Compares with equals, and is asked only about pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
