package app.sytetor

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding

class EmptyViewHolder(val binding: EventButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The adapter's view type for this holder; other holder types need different values.
         */
        const val viewType = 0
    }
}
