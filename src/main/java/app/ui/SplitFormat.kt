package app.ui

import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Formats [duration] as "hh:mm:ss", or as "mm:ss" with the hours folded into the minutes when [showHours] is
 * false, followed by ".SSS" when [showMillis] and then [suffix], as the participant's split rows show it.
 */
fun formatDuration(
    duration: Duration,
    showHours: Boolean = true,
    showMillis: Boolean = true,
    suffix: String? = null,
): String = duration.roundedSplit(false) { days, hours, minutes, seconds, milliseconds ->
    val allHours = TimeUnit.DAYS.toHours(days) + hours
    val text = if (showHours) {
        String.format("%02d:%02d:%02d", allHours, minutes, seconds)
    } else {
        String.format("%02d:%02d", TimeUnit.HOURS.toMinutes(allHours) + minutes, seconds)
    }
    text + (if (showMillis) String.format(".%03d", milliseconds) else "") + (suffix ?: "")
}

/** The short local time of [time], as the splits' start-time row shows it. */
fun formatTime(time: ZonedDateTime): String = time.formatTime()
