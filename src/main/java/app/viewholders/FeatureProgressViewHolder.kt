/*
 * Row holder for a feature progress binding: construction wires item clicks through
 * setItemClickListenerOnHolder and colors the finished stroke with the primary color, where the
 * donut holders use the secondary one.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.FeatureProgressBinding
import app.dialog.Recyclable
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder
import coil.clear

class FeatureProgressViewHolder(
    val binding: FeatureProgressBinding,
    onClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        // Set up click listener
        setItemClickListenerOnHolder(onClick)

        // Set progress color
        binding.progress.setFinishedStrokeColor(EventSelection.getPrimaryColor())
    }

    /**
     * Cancels the image load and clears its drawable before the holder is reused.
     */
    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
