/*
 * Binds a date filter row. It shows title and hint, puts the stored value in the input as a short
 * UTC date-time, and wires both the input and a clear icon to DateClickListener. The two icons
 * swap visibility, the icon when empty and the clear icon when set. This is set first from value
 * at bind time, then by SearchTextHandler as the text changes.
 */
package filter

import android.view.View
import androidx.core.view.isVisible
import app.binding.DateFilterBinding
import app.event.EventSelection
import app.ext.setOnTextChanged
import app.ui.formatDateTime
import nu.veldezo.event_core.data.model.FilterOption
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle

class DateFilterViewHolder(@JvmField val binding: DateFilterBinding, @JvmField val onSelect: (String, String?) -> Unit) : FilterViewHolder<String?>(binding) {
    override fun bind(value: String?, filterOption: FilterOption) {
        binding.title.text = filterOption.title ?: ""
        binding.titleContainer.isVisible = filterOption.title != null

        with(binding.input) {
            hint = filterOption.hint ?: ""
            // The input passes 0 to DateClickListener and the clear icon passes 1, so one listener
            // type serves both views.
            setOnClickListener(DateClickListener(this@DateFilterViewHolder, filterOption, 0))

            // value holds epoch seconds (as DateSetListener reports it), shown in UTC; null or non-numeric shows
            // empty text. Example: "86400" is 1970-01-02 00:00.
            setText(
                value?.toLongOrNull()
                    ?.let { seconds -> ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneOffset.UTC) }
                    ?.formatDateTime(FormatStyle.SHORT) ?: ""
            )

            // Keeps the two icons in step with later text changes, mirroring the visibility set
            // below from value.
            setOnTextChanged(SearchTextHandler(this@DateFilterViewHolder))
        }

        with(binding.icon) {
            // Shown only when no value is set.
            visibility = if (value.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        with(binding.clearIcon) {
            // Tints the clear icon with the selected event's primary colors.
            imageTintList = EventSelection.primaryColorStateList

            setOnClickListener(
                DateClickListener(
                    this@DateFilterViewHolder,
                    filterOption,
                    1,
                )
            )

            // Hidden for null or empty, so it never shows beside the search icon above.
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
