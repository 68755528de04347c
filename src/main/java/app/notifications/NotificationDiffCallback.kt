/*
 * Tells DiffUtil how the adapter's current items map onto a new list. Only Notification entries
 * can ever match: the same id makes them the same item, and full equality leaves their contents
 * unchanged.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Notification

class NotificationDiffCallback(
    private val adapter: NotificationsAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {
    /**
     * Read live from the adapter, so its items must stay untouched until the diff is done.
     */
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = adapter.items[oldItemPosition]
        val newId = newItems[newItemPosition]
        return oldId is Notification && newId is Notification && oldId == newId
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = adapter.items[oldItemPosition]
        val newId = newItems[newItemPosition]
        return oldId is Notification && newId is Notification && oldId.id == newId.id
    }
}
