/*
 * Turns the pair of epoch milliseconds that the Material date range picker returns on confirm into
 * a DateRange of two UTC ZonedDateTimes. It passes that range to the owning view holder's
 * onDateRangeChanged callback.
 */
package app.filter2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Pair;

public final class DateRangeSelectedListener implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final DateRangeViewHolder owner;

    public DateRangeSelectedListener(DateRangeViewHolder dateRangeViewHolder) {
        this.owner = dateRangeViewHolder;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Pair<Long, Long> range) {
        DateRangeViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Object obj2 = range.first;
        // The picker reports selections as UTC millis, so converting with UTC rather than the
        // device zone keeps the chosen day. A null end of the pair throws on unboxing.
        ZonedDateTime atZone = Instant.ofEpochMilli(((Number) obj2).longValue()).atZone(ZoneOffset.UTC);
        Object obj3 = range.second;
        owner.onDateRangeChanged.invoke(new DateRange(atZone, Instant.ofEpochMilli(((Number) obj3).longValue()).atZone(ZoneOffset.UTC), false));
    }
}
