/*
 * Row holder for an image button binding paired with an index callback; unbind cancels the Coil
 * load and clears the drawable before reuse.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import app.dialog.Recyclable
import coil.clear

class IndexedImageViewHolder(
    val binding: EventButtonBinding,
    val onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
