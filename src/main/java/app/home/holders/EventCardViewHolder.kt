/*
 * Holds an event card whose whole item and favorite view each get an Int callback through
 * ViewUtils, and implements Recyclable so image loads can be dropped when the holder is reused.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.dialog.Recyclable
import coil.clear
import app.navigation.ViewUtils

class EventCardViewHolder(val binding: EventCardBinding, onClick: (Int) -> Unit, onFavorite: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root),
    Recyclable {

    init {
        ViewUtils.setItemClickListenerOnHolder(this, onClick)
        ViewUtils.setItemClickListener(this, binding.favorite, onFavorite)
    }

    /**
     * Cancels any pending Coil request on both images before nulling their drawables, so a late
     * load cannot draw an earlier item's image into the reused card.
     */
    override fun recycle() {
        binding.image.clear()
        binding.image.setImageDrawable(null)

        binding.logo.clear()
        binding.logo.setImageDrawable(null)
    }
}
