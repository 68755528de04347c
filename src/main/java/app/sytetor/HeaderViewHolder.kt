package app.sytetor

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContainerBinding
import app.navigation.setItemClickListenerOnHolder

class HeaderViewHolder(val binding: ItemContainerBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.linearLayout) {
    init {
        // The click listener is attached once, when the holder is created, not on each bind.
        setItemClickListenerOnHolder(onClick)
    }
}
