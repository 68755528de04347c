/*
 * Sends a single-value slider's value to the holder's onValueChanged under the option key when a
 * touch ends; touch start does nothing.
 */
package filter

import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import nu.veldezo.event_core.data.model.FilterOption

class SingleSliderTouchListener(private val holder: FilterSliderViewHolder, private val option: FilterOption) : BaseOnSliderTouchListener<Slider> {
    override fun onStartTrackingTouch(slider: Slider) {

    }

    override fun onStopTrackingTouch(slider: Slider) {
        // The float is sent through toString, e.g. 25f becomes "25.0".
        holder.onValueChanged(option.key, slider.value.toString())
    }
}
