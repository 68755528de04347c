/*
 * Row holder for an image binding: clicks go through setItemClickListenerOnHolder, and unbind
 * cancels the Coil load and clears the drawable so recycling leaves no stale image.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.dialog.Recyclable
import app.navigation.setItemClickListenerOnHolder
import coil.clear

class ImageViewHolder(
    val binding: ImageBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        setItemClickListenerOnHolder(onClick)
    }

    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
