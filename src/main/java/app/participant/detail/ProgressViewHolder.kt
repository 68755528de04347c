/*
 * Holder for split items that tints the progress indicator with the event's primary colour once,
 * when the holder is created, so recycled holders keep that colour.
 */
package app.participant.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSplitBinding as ButtonBinding
import app.event.EventSelection
import com.google.android.material.progressindicator.LinearProgressIndicator

class ProgressViewHolder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set progress color to primary color
        (binding.progressIndicator as LinearProgressIndicator).setIndicatorColor(EventSelection.primaryColor)
    }
}
