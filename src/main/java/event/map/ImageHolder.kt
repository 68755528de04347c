package event.map

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StartNumberBinding
import app.dialog.Recyclable
import app.navigation.ViewUtils
import coil.clear

class ImageHolder(
    val binding: StartNumberBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    init {
        // Every row click goes to onItemClick; ViewUtils decides how the row's position is passed.
        ViewUtils.setItemClickListener(this, onItemClick)
    }

    /**
     * Clears the status icon so a reused row never shows the previous item's image.
     */
    override fun recycle() {
        (binding.statusIcon as ImageView).clear()
        (binding.statusIcon as ImageView).setImageDrawable(null)
    }

}
