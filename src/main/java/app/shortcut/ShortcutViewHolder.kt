/*
 * Holds a shortcut card's binding, passes the position callback to setItemClickListenerOnHolder,
 * and tints the icon background with the selected event's secondary color.
 */
package app.shortcut

import app.navigation.setItemClickListenerOnHolder
import androidx.recyclerview.widget.RecyclerView
import app.event.EventSelection
import app.binding.CardBinding

class ShortcutViewHolder(val binding: CardBinding, onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListenerOnHolder(onItemClick)

        binding.icon.backgroundTintList = EventSelection.getSecondaryColorStateList()
    }
}
