/*
 * Handles clicks on a date filter row in two modes. Mode 0 opens a themed date picker set to today
 * and hands the chosen date to a DateSetListener bound to the same holder and option; any other
 * mode reports the option's key to onSelect with a null value in place of a date.
 */
package filter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import java.util.Calendar;
import java.util.Date;

import app.dialogs.DialogCancelListener;
import nu.veldezo.event_core.data.model.FilterOption;

public final class DateClickListener implements View.OnClickListener {
    public final int mode;
    public final DateFilterViewHolder viewHolder;
    public final FilterOption option;

    public DateClickListener(DateFilterViewHolder dateFilterViewHolder, FilterOption filterOption, int mode) {
        this.mode = mode;
        this.viewHolder = dateFilterViewHolder;
        this.option = filterOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DateFilterViewHolder dateFilterViewHolder = this.viewHolder;
                FilterOption filterOption = this.option;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFilterViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOption, "$filterOption");
                Context context = dateFilterViewHolder.binding.getRoot().getContext();
                // The listener reports the picked date back through this holder's onSelect under
                // this option's key.
                DateSetListener dateSetListener = new DateSetListener(dateFilterViewHolder, filterOption);
                Date date = new Date();
                new Date();
                new Date();
                // Calendar.getInstance uses the default time zone and locale, so the picker opens
                // on today's local date.
                Calendar instance = Calendar.getInstance();
                instance.setTime(new Date());
                instance.setTime(date);
                kotlin.text.StringsKt.equals(Build.MANUFACTURER, "samsung", true);
                // Wrapping the context applies the date picker style to the dialog built from it.
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.Veldezo_DatePicker);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, which is also what DatePickerDialog expects.
                DatePickerDialog datePickerDialog = new DatePickerDialog(themeWrapper, dateSetListener, instance.get(1), instance.get(2), instance.get(5));
                datePickerDialog.setOnCancelListener(new DialogCancelListener(null, 2));
                datePickerDialog.show();
                return;
            default:
                DateFilterViewHolder dateFilterViewHolder2 = this.viewHolder;
                FilterOption filterOption2 = this.option;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFilterViewHolder2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOption2, "$filterOption");
                dateFilterViewHolder2.onSelect.invoke(filterOption2.key, null);
                return;
        }
    }
}
