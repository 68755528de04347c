package mireria

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.EventCategoryCollection

/**
 * Compares the overview's rows: a header with the same header, a category row with the row of the
 * same category, a list (sports, countries) with a list of the same kind.
 */
class MireRiaDiffCallback(private val adapter: MireRiaAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            old is EventCategoryCollection && new is EventCategoryCollection -> old.category == new.category
            old is List<*> && new is List<*> -> old.firstOrNull()?.javaClass == new.firstOrNull()?.javaClass
            else -> old == new
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
