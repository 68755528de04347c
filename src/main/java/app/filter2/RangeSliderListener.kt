/*
 * Reports the slider values to the holder only when a touch ends, each truncated to Int, so
 * dragging sends no intermediate updates.
 */
package app.filter2

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.RangeSlider.OnSliderTouchListener

class RangeSliderListener(
    val holder: RangeViewHolder
) : OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        holder.onValuesChanged(slider.values.map { it.toInt() })
    }
}
