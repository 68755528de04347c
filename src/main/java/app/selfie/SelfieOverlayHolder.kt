/*
 * Holds one overlay name row and registers its click handler with ViewUtils.setItemClickListener
 * when created.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.navigation.ViewUtils
import app.binding.ItemOverlayNameBinding

class SelfieOverlayHolder(
    val binding: ItemOverlayNameBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setItemClickListener(this, onItemClick)
    }
}
