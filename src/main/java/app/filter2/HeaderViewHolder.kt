/*
 * Header row holder that hands itself and onItemClick to ViewUtils.setItemClickListenerOnHolder
 * when it is created.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowBinding
import app.navigation.ViewUtils

class HeaderViewHolder(
    val binding: ListRowBinding,
    onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setItemClickListenerOnHolder(this, onItemClick)
    }
}
