/*
 * Tells DiffUtil how the adapter's current items compare with a new list, reading the old list
 * live from adapter.items. Only two participants can match: items are the same when they are
 * equal, and contents are the same when their ids match. Marker strings never match, so they are
 * removed and reinserted.
 */
package app.participants2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

class ParticipantsDiffCallback(
    private val adapter: ParticipantsAdapter,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem is Participant && newItem is Participant && oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem is Participant && newItem is Participant && oldItem.id == newItem.id
    }
}
