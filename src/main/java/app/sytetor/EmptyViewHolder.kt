/*
 * View holder for the statistics header binding, with view type 0 declared in its companion.
 */
package app.sytetor

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderStatisticsBinding

class EmptyViewHolder(val binding: ItemHeaderStatisticsBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
