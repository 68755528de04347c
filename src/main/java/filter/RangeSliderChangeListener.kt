/*
 * Reports a range slider's values to the holder's onSelect only when a touch ends, so a drag sends
 * one result; the start of a touch does nothing.
 */
package filter

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.RangeSlider
import nu.veldezo.event_core.data.model.FilterOption

class RangeSliderChangeListener(private val holder: RangeFilterViewHolder, private val option: FilterOption) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {

    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Joins values with commas, e.g. [10.0, 40.0] gives "10.0,40.0", the format
        // RangeFilterViewHolder splits when binding.
        holder.onSelect(option.key, slider.values.joinToString(","))
    }
}
