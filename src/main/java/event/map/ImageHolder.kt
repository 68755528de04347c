/*
 * Holds a header image row: clicks are wired once through ViewUtils.setItemClickListener, and
 * recycle cancels the image's pending Coil request and clears its drawable, so reuse shows no
 * stale image.
 */
package event.map

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemExploreHeaderImageBinding
import app.dialog.Recyclable
import app.navigation.ViewUtils
import coil.clear

class ImageHolder(
    val binding: ItemExploreHeaderImageBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    init {
        ViewUtils.setItemClickListener(this, onItemClick)
    }

    override fun recycle() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }

}
