package app.ui

import android.content.Context
import android.text.format.DateUtils
import truetime.TrueTime
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * Formats a given duration to a string such as "dd:hh:mm:ss", or with the provided [pattern]
 */
fun Duration.formatDuration(
    hideDays: Boolean = true,
    hideHours: Boolean = true,
    hideMinutes: Boolean = true,
    roundUp: Boolean = false,
    pattern: String? = null,
): String {
    // Rounds to the next whole second before splitting, so the formatter sees the rounded
    // components.
    return this.roundedSplit(roundUp, DurationFormatter(roundUp, pattern, hideDays, hideHours, hideMinutes))
}


/**
 * Formats this date to a string in the localized [style]
 */
fun LocalDate.formatDate(style: FormatStyle): String {
    return DateTimeFormatter.ofLocalizedDate(style).format(this)
}

/**
 * Formats a given time to a string with the provided [pattern]
 */
fun ZonedDateTime.formatPattern(pattern: String): String {
    // withZone converts the instant to the device zone, so the result ignores this value's own
    // zone.
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
    return formatter.format(this)
}

/**
 * Formats this time to a localized date string in the timezone of the current user
 */
fun ZonedDateTime.formatDateTime(style: FormatStyle): String {
    // Shows the date in the device zone, which may differ from the date in this value's zone.
    val formatter = DateTimeFormatter.ofLocalizedDate(style).withZone(ZoneId.systemDefault())

    return formatter.format(this)
}

/**
 * Formats this time to a short localized time string in the timezone of the current user
 */
fun ZonedDateTime.formatTime(): String {
    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())

    return formatter.format(this)
}

/**
 * Converts a ZonedDateTime to an epoch in milliseconds
 */
fun ZonedDateTime.toEpochMillis() = this.toInstant().toEpochMilli()

/**
 * @return A string that represents this ZonedDateTime in a relative and user-friendly format,
 * e.g. '1 minute ago', 'Yesterday'
 */
fun ZonedDateTime.toRelativeTimeString(context: Context): String {
    val supplied = this.toEpochMillis()
    // abs makes past and future times symmetric, so anything within a minute either way reads
    // "Just now".
    val diff = abs(supplied - ZonedDateTime.now().toEpochMillis())

    return when {
        /**
         * If the difference is less than a minute, just show 'Just now'
         */
        diff < DateUtils.MINUTE_IN_MILLIS -> {
            context.getString(R.string.general_time_indicator_just_now)
        }

        /**
         * If the difference is less than a day, display relative time
         */
        diff < DateUtils.DAY_IN_MILLIS -> {
            DateUtils.getRelativeTimeSpanString(
                supplied,
                Instant.now().toEpochMilli(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        }

        /**
         * Show the relative date and time
         */
        else -> {
            DateUtils.getRelativeDateTimeString(
                context,
                supplied,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        }
    }
}

/**
 * Returns the current time in UTC, falling back to the device's clock if it cannot be obtained.
 */
fun currentTime(): ZonedDateTime {
    // Falls back on any exception from TrueTime, e.g. when it cannot supply a time.
    return try {
        val trueTime = TrueTime.now()
        val instant = Instant.ofEpochMilli(trueTime.time)

        instant.atZone(ZoneOffset.UTC)
    }
    catch (e: Exception) {
        Timber.d(e)
        ZonedDateTime.now(ZoneOffset.UTC)
    }
}

fun <T> Duration.roundedSplit(roundUp: Boolean, action: (Long, Int, Int, Int, Int) -> T): T {
    // The first split only reads the milliseconds; 4.250s becomes 5.000s before the real split.
    return split { _, _, _, _, ms ->
        (if (roundUp && ms > 0) plusSeconds(1).minusMillis(ms.toLong()) else this).split(action)
    }
}

private fun <T> Duration.split(action: (Long, Int, Int, Int, Int) -> T): T {
    // Rebuilds the value as a Kotlin duration so toComponents can split it into days through
    // nanoseconds.
    val duration = seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
    return duration.toComponents { days, hours, minutes, seconds, nano ->
        val ms = TimeUnit.NANOSECONDS.toMillis(nano.toLong()).toInt()

        action(days, hours, minutes, seconds, ms)
    }
}
