/*
 * Wraps a ListItemBinding whose root is the item view, and at construction hands this holder and
 * onClick to ViewUtils for click wiring.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.navigation.ViewUtils

class BannerViewHolder(val binding: ListItemBinding, onClick: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        ViewUtils.setItemClickListenerOnHolder(this, onClick)
    }
}
