/*
 * Shows featured updates in a RecyclerView. submitList diffs the incoming list against the held
 * items with FeaturedDiffCallback, swaps the contents, then dispatches the changes. Each click is
 * mapped back to an item through its index in items.
 */
package explore

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.FeaturedUpdateViewHolder
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(
    private val onItemClick: (ListUpdate.Featured) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<ListUpdate.Featured>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The callback's Int argument is used as an index into items when the click happens, so it
        // reads the list as it is at that moment.
        return FeaturedUpdateViewHolder.create(parent) { onItemClick(items[it]) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedUpdateViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /** Replaces the items, diffed against the current ones. */
    fun submitList(list: List<ListUpdate.Featured>) {
        // The diff must be computed before items is cleared, because FeaturedDiffCallback reads
        // the old list from adapter.items.
        val diffResult = DiffUtil.calculateDiff(FeaturedDiffCallback(this, list))
        items.clear()
        items.addAll(list)
        // Updates are dispatched only after items holds the new list, so the rebinds they trigger
        // read the new data.
        diffResult.dispatchUpdatesTo(this)
    }
}
