/*
 * Turns a date picked in a DatePickerDialog into a filter value: the row shows the date in short
 * format, and onSelect receives the option's key with the epoch second of that day's UTC midnight
 * as a string.
 */
package filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.FormatStyle;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.ui.TimeFormatKt;
import nu.veldezo.event_core.data.model.FilterOption;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateFilterViewHolder viewHolder;
    public final FilterOption option;

    public DateSetListener(DateFilterViewHolder dateFilterViewHolder, FilterOption filterOption) {
        this.viewHolder = dateFilterViewHolder;
        this.option = filterOption;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateFilterViewHolder dateFilterViewHolder = this.viewHolder;
        FilterOption filterOption = this.option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFilterViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOption, "$filterOption");
        // The calendar is in UTC so that converting back at UTC keeps the picked year, month and
        // day; its time of day stays the current time, which toLocalDate then drops.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The month arrives zero-based from the picker, as Calendar.set expects.
        instance.set(year, month, dayOfMonth);
        Date time = instance.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026                   }.time");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "<this>");
        LocalDate localDate = Instant.ofEpochMilli(time.getTime()).atZone(ZoneOffset.UTC).toLocalDate();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localDate, "ofEpochMilli(time).atZon\u2026Offset.UTC).toLocalDate()");
        dateFilterViewHolder.binding.valueText.setText(TimeFormatKt.formatDate(localDate, FormatStyle.SHORT));
        // Epoch seconds of midnight UTC as a decimal string, e.g. the day after the epoch gives
        // "86400".
        dateFilterViewHolder.onSelect.invoke(filterOption.key, String.valueOf(localDate.atStartOfDay(ZoneOffset.UTC).toEpochSecond()));
    }
}
