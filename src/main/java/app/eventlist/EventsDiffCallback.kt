package app.eventlist

import androidx.recyclerview.widget.DiffUtil
import app.events.list.EventsAdapter
import nu.veldezo.event_core.data.model.Event

/**
 * Compares the events an [EventsAdapter] holds with the new list: the same id is the same item, equal events have
 * the same contents.
 */
class EventsDiffCallback(private val adapter: EventsAdapter, private val newItems: List<Event>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (adapter.items[oldItemPosition] as? Event)?.id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
