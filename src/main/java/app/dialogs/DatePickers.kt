/*
 * Opens a themed DatePickerDialog that starts on a given date, or on 1 January 1985 when none is
 * given, and disables every day after the moment it opens. Two overloads take a LocalDate or a
 * Date and follow the same steps: compute the cap, build the dialog in a ContextThemeWrapper,
 * attach the cancel callback, show the dialog, then click one of the picker's touchable views.
 * DatePickerHelper lets Java callers choose the theme through a bit mask.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import com.mylaps.eventapp.fivekada.R
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

class DatePickers {

    companion object {
        /**
         * Exposed as a static field, so Java code can read it without going through Companion.
         */
        @JvmField
        val instance = DatePickerHelper()


        /**
         * disposable has no default value, so a call that skips date or theme must pass it by
         * name.
         */
        fun showDatePicker(
            context: Context,
            listener: DatePickerDialog.OnDateSetListener,
            date: LocalDate? = null,
            theme: Int = R.style.Veldezo_DatePicker,
            disposable: (() -> Unit)?
        ) {
            val maxDateMill: Long = ZonedDateTime.now().toInstant().toEpochMilli()
            val initialDate = date ?: LocalDate.of(1985, 1, 1)

            isSamsungDevice()

            val contextThemeWrapper: Context = ContextThemeWrapper(context, theme)
            // DatePickerDialog counts months from 0, so monthValue 3 (March) is passed as 2.
            val picker = DatePickerDialog(
                contextThemeWrapper,
                listener,
                initialDate.year,
                initialDate.monthValue - 1,
                initialDate.dayOfMonth
            )

            // Epoch milliseconds of now, so later days are disabled in the picker.
            picker.datePicker.maxDate = maxDateMill

            picker.setOnCancelListener(DialogCancelListener(disposable, 0))
            picker.show()

            val datePicker = picker.datePicker
            clickPickerButton(datePicker)
        }

        fun showDatePicker(
            context: Context,
            listener: DatePickerDialog.OnDateSetListener,
            date: Date? = null,
            theme: Int = R.style.Veldezo_DatePicker,
            cancel: (() -> Unit)? = null
        ) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = Date()

            // The cap is read before the calendar moves to the start date; if these lines were
            // swapped, the picker would be capped at the start date.
            val maxTime: Long = calendar.time.time
            // set(1985, 0, 1) changes only the date fields, so the current time of day is kept.
            if (date == null) calendar.set(1985, 0, 1) else calendar.time = date

            isSamsungDevice()

            val contextThemeWrapper: Context = ContextThemeWrapper(context, theme)

            val picker = DatePickerDialog(
                contextThemeWrapper,
                listener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

            picker.datePicker.maxDate = maxTime

            picker.setOnCancelListener(DialogCancelListener(cancel, 1))
            picker.show()
            val datePicker = picker.datePicker
            clickPickerButton(datePicker)
        }

        // The manufacturer check is evaluated, but the result is always false
        fun isSamsungDevice(): Boolean {
            Build.MANUFACTURER.equals("samsung", ignoreCase = true)
            return false
        }

        /**
         * Clicks the touchable at index 1 on API 23 and below, and the one at index 0 on newer
         * versions; both overloads call this after show().
         */
        fun clickPickerButton(datePicker: DatePicker) {
            val yearPicker =
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) datePicker.touchables[1] else datePicker.touchables[0]
            yearPicker?.performClick()
        }
    }

    /**
     * The picker as the register form's Java listeners call it: bit 8 of [mask] stands for the
     * default theme.
     */
    class DatePickerHelper {
        companion object {
            /**
             * In Kotlin, mask and 8 is evaluated before != 0. So mask 9 gives 8 and selects the
             * default theme, while mask 1 gives 0 and keeps the theme argument.
             */
            @JvmStatic
            fun showDatePicker(
                helper: DatePickerHelper,
                context: Context,
                listener: DatePickerDialog.OnDateSetListener,
                date: Date?,
                theme: Int,
                cancel: (() -> Unit)?,
                mask: Int,
            ) = DatePickers.showDatePicker(context, listener, date, if (mask and 8 != 0) R.style.Veldezo_DatePicker else theme, cancel)
        }
    }
}
