/*
 * Row holder for a donut click binding: at construction it sends root-view taps to onClick and
 * sets the ring's finished stroke to EventSelection's secondary color, read once at that time.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.DonutClickBinding
import app.event.EventSelection

class DonutClickViewHolder(
    val binding: DonutClickBinding,
    @JvmField val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set up click listener
        binding.root.setOnClickListener { onClick() }

        // Set progress color
        binding.progress.setFinishedStrokeColor(EventSelection.getSecondaryColor())
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
