package app.filter2

import android.graphics.Paint
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateRangeBinding
import app.filter.PresetAdapter
import app.ui.toEpochMillis
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.datepicker.t_2
import com.google.android.material.datepicker.z_2
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import util.ValuePair

class DateRangeViewHolder(
    val binding: DateRangeBinding,
    val onPickerChanged: (MaterialDatePicker<*>) -> Unit,
    val onFilterKeyChanged: (EventFilterKey) -> Unit,
    val onDateRangeChanged: (DateRange) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    val presetAdapter = PresetAdapter(onDateRangeChanged)

    /**
     * One builder serves every picker this holder creates, so its fields carry over between
     * setupDatePicker calls.
     */
    val pickerBuilder = MaterialDatePicker.d_2<ValuePair<Long, Long>>(
        z_2()
    )
    val pickerSelectionListener: s_2<ValuePair<Long, Long>> =
        DateRangeSelectedListener(this)

    init {
        binding.rangeContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.presetsContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.clearButton.paintFlags = binding.clearButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.presetList.adapter = presetAdapter
    }

    fun setupDatePicker(
        from: ZonedDateTime?,
        to: ZonedDateTime?,
    ): MaterialDatePicker<ValuePair<Long, Long>> {
        val start = from?.toEpochMillis()
        val end = to?.toEpochMillis()

        pickerBuilder.apply {
            // Missing ends default to the 1st of the current month and now; with no bounds on the
            // 20th, the 1st through the 20th is preselected.
            d = ValuePair(
                start ?: ZonedDateTime.now().withDayOfMonth(1).toEpochMillis(),
                end ?: ZonedDateTime.now().toEpochMillis(),
            )

            // Defaults are filled only when unset, so values from an earlier call are kept.
            if (b == null) {
                b = com.google.android.material.datepicker.a_2.b_2().a()
            }

            if (c == 0) {
                c = a.D()
            }

            d?.let { a.o(it) }

            // Because the builder is reused, b.r set on the first call stays for later calls;
            // otherwise the first selected date is tried, then t_2.q(), then b.o.
            if (b.r == null) {
                var month: t_2? = null

                if (!a.v().isEmpty()) {
                    month = t_2.m(a.v().iterator().next() as Long)
                }

                if (month == null || !MaterialDatePicker.d_2.a(month, b)) {
                    month = t_2.q()

                    if (!MaterialDatePicker.d_2.a(month, b)) {
                        month = b.o
                    }
                }

                b.r = month
            }
        }

        val picker = MaterialDatePicker<ValuePair<Long, Long>>()
        // Each picker gets its own Bundle, but the parcelables put into it are the builder's
        // shared fields.
        val arguments = Bundle()
        arguments.putInt("OVERRIDE_THEME_RES_ID", 0)
        arguments.putParcelable("DATE_SELECTOR_KEY", pickerBuilder.a)
        arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", pickerBuilder.b)
        arguments.putInt("TITLE_TEXT_RES_ID_KEY", pickerBuilder.c)
        arguments.putCharSequence("TITLE_TEXT_KEY", null)
        arguments.putInt("INPUT_MODE_KEY", 0)
        picker.o0(arguments)
        // Every returned picker reports selections to this holder's single shared listener.
        picker.B0.add(pickerSelectionListener)
        return picker
    }
}
