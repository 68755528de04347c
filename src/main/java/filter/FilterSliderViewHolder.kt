/*
 * Binds a slider filter row whose value is carried as a string. The stored string is parsed,
 * clamped into the option's range and set on the slider. Only user drags are written back to
 * onValueChanged, as the slider's float text. Old listeners are cleared before new ones are added,
 * so a recycled holder does not report to an earlier option.
 */
package filter

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.fivekada.R
import app.binding.SliderFilterBinding as SettingsItemBinding
import app.event.EventSelection
import nu.veldezo.event_core.data.model.FilterOption
import app.viewmodel.ThemeUtils

class FilterSliderViewHolder(
    @JvmField val binding: SettingsItemBinding,
    val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String?>(binding) {

    override fun bind(value: String?, option: FilterOption) {
        binding.title.text = option.title.orEmpty()
        binding.titleContainer.isVisible = option.title != null
        binding.control.apply {

            clearOnChangeListeners()
            clearOnSliderTouchListeners()
            // A null or empty value tints the thumb with the theme's on-background color. Any
            // other value uses the selected event's primary color.
            setThumbTintList(
                ColorStateList.valueOf(
                    if (value.isNullOrEmpty())
                        ThemeUtils.resolveColor(this, R.attr.colorOnBackground)
                    else
                        EventSelection.getSelectedEventPrimaryColor()
                )
            )
            // A missing bound falls back to 0 or 100, so an option with only max 50 spans 0 to 50.
            valueFrom = option.min?.toFloat() ?: 0f
            valueTo = option.max?.toFloat() ?: 100f

            addOnChangeListener(
                Slider.OnChangeListener { slider, _, fromUser ->
                    if (!fromUser) {
                        return@OnChangeListener
                    }
                    onValueChanged(option.id, slider.value.toString())
                }
            )

            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                override fun onStopTrackingTouch(slider: Slider) {
                }

            })

            // Ensure the value is within the range of the slider
            val spinnerValue = value?.takeIf { it.isNotEmpty() }?.toFloat()
            // With range 0 to 100, "150" becomes 100, "-5" becomes 0, and a null or empty value
            // becomes 0.
            val newValue = when {
                spinnerValue == null -> valueFrom
                spinnerValue < valueFrom -> valueFrom
                spinnerValue > valueTo -> valueTo
                else -> spinnerValue
            }

            setValue(newValue)
        }
    }

    companion object {

        /** Read by SliderChangeListener when the value changes; no flag is set. */
        const val DEFAULT_FLAG = 0
    }
}
