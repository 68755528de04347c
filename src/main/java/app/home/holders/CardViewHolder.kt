/*
 * Wraps an EventButtonBinding with binding.card, not the binding root, as the item view, and hands
 * this holder and onClick to ViewUtils at construction.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import app.navigation.ViewUtils

class CardViewHolder(val binding: EventButtonBinding, onClick: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.card) {
    init {
        ViewUtils.setItemClickListenerOnHolder(this, onClick)
    }
}
