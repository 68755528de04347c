/*
 * Holds an event button whose clicks run onRefresh, also exposed as onClick; onSelect is only
 * stored, and the companion holds this row's view type, 0.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import country.Country

class EventViewHolder(val binding: EventButtonBinding, @JvmField val onSelect: (Country) -> Unit, val onRefresh: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /** [onRefresh] under the name the shared click listener calls. */
    @JvmField
    val onClick: () -> Unit = onRefresh

    companion object {
        const val VIEW_TYPE_EVENT = 0
    }

    init {
        binding.button.setOnClickListener { onRefresh() }
    }
}
