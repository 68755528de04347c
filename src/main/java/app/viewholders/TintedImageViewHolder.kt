/*
 * Row holder for a card binding whose clicks go through setItemClickListenerOnHolder and whose
 * icon background is tinted once, at construction, with the secondary color state list.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder

class TintedImageViewHolder(
    val binding: CardBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set up click listener
        setItemClickListenerOnHolder(onClick)

        // Set icon tint
        binding.icon.backgroundTintList = EventSelection.getSecondaryColorStateList()
    }
}
