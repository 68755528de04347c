/*
 * View holder for the header button, rooted at the binding's linearLayout, which registers onClick
 * through setItemClickListenerOnHolder when created.
 */
package app.sytetor

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderButtonBinding
import app.navigation.setItemClickListenerOnHolder

class HeaderViewHolder(val binding: ItemHeaderButtonBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.linearLayout) {
    init {
        setItemClickListenerOnHolder(onClick)
    }
}
