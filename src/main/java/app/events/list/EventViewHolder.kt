/*
 * Holds one event card's views and wires the card and favorite clicks once, at construction, as
 * position callbacks; the adapter clears its images before the card is reused.
 */
package app.events.list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.dialog.Recyclable
import app.navigation.setItemClickListener
import app.navigation.setItemClickListenerOnHolder
import coil.clear

class EventViewHolder(
    val binding: EventCardBinding,
    showFavorites: Boolean,
    onItemClick: (position: Int) -> Unit,
    onFavoriteClick: (position: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root), Recyclable {

    companion object {
        const val VIEW_TYPE_EVENT = 0
    }

    init {
        setItemClickListenerOnHolder(onItemClick)

        // With favorites off the button stays hidden and gets no listener.
        binding.favorite.isVisible = showFavorites
        if (showFavorites) {
            setItemClickListener(binding.favorite, onFavoriteClick)
        }
    }

    override fun clearImages() {
        // Clearing the load first keeps a late image request from landing on a card that shows
        // another event.
        binding.image.clear()
        binding.image.setImageDrawable(null)
        binding.logo.clear()
        binding.logo.setImageDrawable(null)
    }
}
