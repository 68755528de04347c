package app.timeline

import androidx.recyclerview.widget.DiffUtil

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * Custom diff callback to compare the adapter's current items with a new list of items,
 * using the participant ID and profile ID where both items are of that type
 */
class ParticipantDiffCallback(
    val adapter: ParticipantAdapter,
    val newItems: List<Any>,
) : DiffUtil.Callback() {
    /**
     * Contents match only when the items are equal as whole objects.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Identity compares by id alone, so a changed Profile or Participant with the same id
            // counts as the same item.
            oldItem is Profile && newItem is Profile -> oldItem.id == newItem.id
            oldItem is Participant && newItem is Participant -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }
    }

    override fun getNewListSize(): Int = newItems.size

    /**
     * Reads adapter.items directly, so the adapter list must still hold the old items here.
     */
    override fun getOldListSize(): Int = adapter.items.size
}
