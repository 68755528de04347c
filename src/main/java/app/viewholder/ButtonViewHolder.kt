/*
 * Holds one list row whose button view is given the event's primary color and onClick through
 * setItemClickListener, all in init. The colors are read only at construction, so a recycled
 * holder keeps the colors it was created with.
 */
package app.viewholder

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.event.EventSelection
import app.navigation.createColorStateList
import app.navigation.setItemClickListener

class ButtonViewHolder(val binding: NotificationItemBinding, onClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        (binding.button as AppCompatButton).apply {
            setTextColor(createColorStateList(EventSelection.getPrimaryColor()))
            setBackgroundTintList(createColorStateList(EventSelection.getPrimaryColor()))
            setItemClickListener(this, onClick)
        }
        binding.indicator.imageTintList = EventSelection.getPrimaryColorStateList()
    }
}
