/*
 * Row holder for a sponsor timeline binding imported under the alias ButtonBinding; its rootView
 * becomes the item view, and clicks go through setItemClickListenerOnHolder.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TimelineSponsorBinding as ButtonBinding
import app.navigation.setItemClickListenerOnHolder

class PlainViewHolder(
    val binding: ButtonBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        // Set up click listener
        setItemClickListenerOnHolder(onClick)
    }
}
