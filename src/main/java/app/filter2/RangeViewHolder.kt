/*
 * Holds the slider row's binding and the onValuesChanged callback that RangeSliderListener calls,
 * and keeps the container's transitions from animating parents.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DistanceFilterBinding as ButtonBinding

class RangeViewHolder(
    @JvmField val binding: ButtonBinding,
    val onValuesChanged: (List<Int>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        (binding.sliderContainer).layoutTransition.setAnimateParentHierarchy(false)
    }
}
