package app.filter2

import com.google.android.material.slider.RangeSlider
import slider.SliderTrackingListener

class RangeSliderListener(
    val holder: RangeViewHolder
) : SliderTrackingListener<RangeSlider> {

    override fun onTrackingStarted(slider: RangeSlider) = Unit

    /**
     * Reports once per drag end; toInt truncates, so 4.9 becomes 4.
     */
    override fun onTrackingStopped(slider: RangeSlider) {
        holder.onValuesChanged(slider.values.map { it.toInt() })
    }
}
