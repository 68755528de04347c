/*
 * Holds one list row that is made clickable as a whole through setItemClickListenerOnHolder. Its
 * indicator is tinted with the event's primary color once, at construction.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder

class ImageTintViewHolder(val binding: NotificationItemBinding, onClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        setItemClickListenerOnHolder(onClick)
        binding.indicator.imageTintList = EventSelection.getPrimaryColorStateList()
    }
}
