/*
 * Holds one list row and sets it up once, at construction. The guideline view, cast to
 * AppCompatButton, becomes the analyze-activity button in the event's primary color, with onClick
 * attached through setItemClickListener. The colors are read only when the holder is created, so a
 * recycled holder keeps the colors it started with.
 */
package app.viewholder

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.event.EventSelection
import app.navigation.createColorStateList
import app.navigation.setItemClickListener
import com.mylaps.eventapp.fivekada.R

class AnalyzeButtonViewHolder(val binding: NotificationItemBinding, onClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        (binding.guideline as AppCompatButton).apply {
            setText(R.string.general_analyze_activity)
            setTextColor(createColorStateList(EventSelection.getPrimaryColor()))
            setBackgroundTintList(createColorStateList(EventSelection.getPrimaryColor()))
            setItemClickListener(this, onClick)
        }
        binding.indicator.imageTintList = EventSelection.getPrimaryColorStateList()
    }
}
