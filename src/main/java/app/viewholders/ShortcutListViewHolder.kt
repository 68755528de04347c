/*
 * Hosts a horizontal nested list of shortcuts. The holder owns one LinearLayoutManager and one
 * TimelineShortcutAdapter, attaches both to its recycler at construction, and adds
 * ItemSpacingDecoration. A shortcut tap travels from the adapter through ShortcutClickListener to
 * onShortcutClick.
 */
package app.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListShortcutBinding
import app.timeline.TimelineShortcutAdapter
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Displays shortcuts in a nested list
 */
class ShortcutListViewHolder(
    binding: ListShortcutBinding,
    val onShortcutClick: (ListShortcut) -> Unit,
) : RecyclerView.ViewHolder(binding.root), LayoutManagerProvider {

    override val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.HORIZONTAL,
        false
    )

    /**
     * Declared after layoutManager and before init, so both properties are already set when init
     * attaches them.
     */
    val adapter: TimelineShortcutAdapter = TimelineShortcutAdapter(ShortcutClickListener(this))

    init {
        binding.recycler.apply {
            // The this@ qualifiers are needed because inside apply the bare names refer to the
            // RecyclerView's own properties.
            layoutManager = this@ShortcutListViewHolder.layoutManager
            adapter = this@ShortcutListViewHolder.adapter

            addItemDecoration(ItemSpacingDecoration(this))
        }
    }
}
