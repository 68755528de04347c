package app.ui

import java.time.Duration

/**
 * A time left as the circuit breaker dialog shows it: hours and minutes ("1:05"), with the days
 * in front and the seconds behind when asked; [showYears] adds nothing below a year.
 */
fun formatDuration(duration: Duration, showSeconds: Boolean, showDays: Boolean, showYears: Boolean): String {
    val days = duration.toDays()
    val hours = if (showDays) duration.toHoursPart().toLong() else duration.toHours()
    val parts = mutableListOf<String>()
    if (showYears && days >= 365) parts += "${days / 365}y"
    if (showDays && days > 0) parts += "${if (showYears) days % 365 else days}d"
    parts += "%d:%02d".format(hours, duration.toMinutesPart()) + if (showSeconds) ":%02d".format(duration.toSecondsPart()) else ""
    return parts.joinToString(" ")
}
