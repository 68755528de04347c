/*
 * Wraps a ListItemBinding for a title row and hands this holder and onClick to ViewUtils.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.navigation.ViewUtils

class TitleViewHolder(val binding: ListItemBinding, onClick: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        ViewUtils.setItemClickListenerOnHolder(this, onClick)
    }
}
