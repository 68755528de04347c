/*
 * Binds a range filter row to a Material RangeSlider. It sets bounds from the option, colors the
 * thumbs by whether a value is set, and parses the stored value into a start and end. Out-of-order
 * or out-of-range numbers are pulled back inside the bounds before setValues. Changes go to
 * SliderChangeListener, and the final range goes to onSelect through RangeSliderChangeListener
 * when a touch ends.
 */
package filter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.slider.RangeSlider
import com.mylaps.eventapp.fivekada.R
import app.binding.SliderFilterBinding as SettingsItemBinding
import app.event.EventSelection
import app.viewmodel.ThemeUtils
import nu.veldezo.event_core.data.model.FilterOption

class RangeFilterViewHolder(@JvmField val binding: SettingsItemBinding, val onSelect: (String, String) -> Unit) : FilterViewHolder<String?>(binding) {
    override fun bind(value: String?, filterOption: FilterOption) {
        (binding.title as TextView).text = filterOption.title ?: ""
        binding.titleContainer.isVisible = filterOption.title != null

        with(binding.slider as RangeSlider) {
            // Removes listeners left by an earlier bind of this reused view, so each bind leaves
            // one set.
            clearOnChangeListeners()
            clearOnSliderTouchListeners()

            val color = if (!value.isNullOrEmpty()) EventSelection.primaryColor else ThemeUtils.resolveColor(this, R.attr.colorOnBackground)

            thumbTintList = ColorStateList.valueOf(color)

            // Bounds default to 0..100 when the option gives none.
            valueFrom = filterOption.minValue?.toFloat() ?: 0f
            valueTo = filterOption.maxValue?.toFloat() ?: 100f

            addOnChangeListener(RangeSlider.OnChangeListener(SliderChangeListener(this@RangeFilterViewHolder)::onValueChange))
            addOnSliderTouchListener(RangeSliderChangeListener(holder = this@RangeFilterViewHolder, filterOption))

            // value is comma-separated, e.g. "10,40"; only the first and last numbers are used,
            // and a single number is both start and end. A non-number makes toFloat throw
            // NumberFormatException.
            val values = value?.takeIf { it.isNotEmpty() }?.split(",")?.map(String::toFloat)

            val start = values?.firstOrNull() ?: valueFrom
            val end = values?.lastOrNull() ?: valueTo

            // Example with bounds 0..100 and "70,30": 70 is not in 0..30 but is in 30..100, so
            // start becomes 25; "150,200" falls to the else branches and gives 0..100.
            val newStart = when {
                start in valueFrom..minOf(end, valueTo) -> start
                start in end..valueTo -> (end - 5).coerceAtLeast(valueFrom)
                else -> valueFrom
            }

            // Compares against the parsed start, not newStart; for "70,30", 30 lies in 0..70, so
            // end becomes 75.
            val newEnd = when {
                end in start..valueTo -> end
                end in valueFrom..start -> (start + 5).coerceAtMost(valueTo)
                else -> valueTo
            }

            setValues(newStart, newEnd)
        }
    }
}
