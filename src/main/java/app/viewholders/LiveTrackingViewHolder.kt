package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.dialog.Recyclable
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder
import app.ui2.applyForFeature
import coil.clear
import nu.veldezo.event_core.global.Feature

class LiveTrackingViewHolder(
    val binding: ImageBinding,
    onClick: (index: Int) -> Unit,
    onLiveClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    /**
     * Two listeners are set up: the card uses onClick and the live button uses onLiveClick. Both
     * receive the item index.
     */
    init {
        // Set up card click listener
        setItemClickListenerOnHolder(onClick)

        // Set up live button for the live tracking feature and its click listener
        binding.button.applyForFeature(
            Feature.LIVE_TRACKING,
            clickListener = LiveTrackingClickListener(this, onLiveClick)
        )

        // Set progress color
        binding.progress.setFinishedStrokeColor(EventSelection.getPrimaryColor())
    }

    /**
     * Releases the image so a recycled holder keeps no picture from its last item.
     */
    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
