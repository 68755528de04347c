/*
 * Row holder for the date-range filter. Preset choices reach onDateRangeChanged through a
 * PresetAdapter, and range pickers come from one shared builder. setupDatePicker turns the current
 * bounds into a picker selection, attaches the shared positive-button listener and returns the
 * picker for the caller to show.
 */
package app.filter2

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateRangeBinding
import app.filter.PresetAdapter
import app.ui.toEpochMillis
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import androidx.core.util.Pair

class DateRangeViewHolder(
    @JvmField val binding: DateRangeBinding,
    @JvmField val onPickerChanged: (MaterialDatePicker<*>) -> Unit,
    @JvmField val onFilterKeyChanged: (EventFilterKey) -> Unit,
    @JvmField val onDateRangeChanged: (DateRange) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    val presetAdapter = PresetAdapter(onDateRangeChanged)

    val pickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
    val pickerSelectionListener: MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> =
        DateRangeSelectedListener(this)

    /**
     * Keeps the containers' layout transitions from animating parent views such as the list, and
     * underlines the clear button while keeping its other paint flags.
     */
    init {
        binding.rangeContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.presetsContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.clearButton.paintFlags = binding.clearButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.presetList.adapter = presetAdapter
    }

    fun setupDatePicker(
        from: ZonedDateTime?,
        to: ZonedDateTime?,
    ): MaterialDatePicker<Pair<Long, Long>> {
        val start = from?.toEpochMillis()
        val end = to?.toEpochMillis()

        // A missing start becomes the first of the current month at the current time of day, and a
        // missing end becomes now, both in the system zone. For example, on the 15th at 10:00 with
        // both bounds null, the range runs from the 1st at 10:00 to the 15th at 10:00.
        pickerBuilder.setSelection(
            Pair(
                start ?: ZonedDateTime.now().withDayOfMonth(1).toEpochMillis(),
                end ?: ZonedDateTime.now().toEpochMillis(),
            )
        )
        // The builder is reused, so constraints and title set by the first build stay for later
        // calls.
        val picker = pickerBuilder.build()
        picker.addOnPositiveButtonClickListener(pickerSelectionListener)
        return picker
    }
}
