/*
 * Title row holder; like the header holder, it registers onItemClick through
 * ViewUtils.setItemClickListenerOnHolder when it is constructed.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowBinding
import app.navigation.ViewUtils

class TitleViewHolder(
    val binding: ListRowBinding,
    onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setItemClickListenerOnHolder(this, onItemClick)
    }
}
