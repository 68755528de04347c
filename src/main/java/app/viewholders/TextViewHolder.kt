/*
 * Row holder for a title binding: the title text takes EventSelection's primary color, and only
 * the title view, not the whole row, reports clicks.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRowBinding
import app.event.EventSelection
import app.navigation.setItemClickListener

class TextViewHolder(
    val binding: TitleRowBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.title.apply {
            setTextColor(EventSelection.getPrimaryColor())

            // this@TextViewHolder picks the holder as the receiver, because inside apply the bare
            // this is the title view.
            this@TextViewHolder.setItemClickListener(this, onClick)
        }
    }
}
