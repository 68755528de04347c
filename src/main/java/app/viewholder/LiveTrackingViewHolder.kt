/*
 * Holds one list row and, in init, passes the guideline view, cast to AppCompatButton, to
 * applyForFeature with Feature.LIVE_TRACKING. The block sets the live-tracking label, the
 * primary-color text and tint, and the onClick listener.
 */
package app.viewholder

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.event.EventSelection
import app.navigation.createColorStateList
import app.navigation.setItemClickListener
import app.ui2.applyForFeature
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.global.Feature

class LiveTrackingViewHolder(val binding: NotificationItemBinding, onClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        (binding.guideline as AppCompatButton).applyForFeature(Feature.LIVE_TRACKING) {
            setText(R.string.general_live_tracking)

            setTextColor(createColorStateList(EventSelection.getPrimaryColor()))
            setBackgroundTintList(createColorStateList(EventSelection.getPrimaryColor()))
            setItemClickListener(this, onClick)
        }

        // This tint is set outside the feature block, so the indicator is colored regardless of
        // how applyForFeature treats the block.
        binding.indicator.imageTintList = EventSelection.getPrimaryColorStateList()
    }
}
