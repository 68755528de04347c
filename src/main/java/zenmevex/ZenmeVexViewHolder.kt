/*
 * Holds one selfie action row, registers the given Int callback as its click listener and tints
 * its icon with the shared primary colour.
 */
package zenmevex

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSelfieActionBinding
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder

class ZenmeVexViewHolder(
    val binding: ItemSelfieActionBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setItemClickListenerOnHolder(onClick)
        binding.icon.imageTintList = EventSelection.primaryColorStateList
    }
}
