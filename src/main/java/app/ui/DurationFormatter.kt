package app.ui

import java.util.concurrent.TimeUnit

/**
 * Lays out the fields whose hide flags are true as "%02d:" segments, in order days, hours,
 * minutes, then seconds, which are always last.
 */
internal class DurationFormatter(
    private val roundUp: Boolean,
    private val pattern: String?,
    private val hideDays: Boolean,
    private val hideHours: Boolean,
    private val hideMinutes: Boolean,
) : (Long, Int, Int, Int, Int) -> String {
    override fun invoke(
        days: Long,
        hours: Int,
        minutes: Int,
        seconds: Int,
        milliseconds: Int
    ): String {
        var seconds: Long = seconds.toLong()
        var minutes: Long = minutes.toLong()
        var hours: Long = hours.toLong()

        //  Units that are not displayed are folded into the next smaller unit
        if (!hideDays) hours += TimeUnit.DAYS.toHours(days)
        // A unit whose flag is false is carried down, e.g. days=1, hours=2 with hideDays false
        // gives hours=26.
        if (!hideHours) minutes += TimeUnit.HOURS.toMinutes(hours)
        if (!hideMinutes) seconds += TimeUnit.MINUTES.toSeconds(minutes)

        if (roundUp && milliseconds > 0) seconds += 1

        val formatValues = mutableListOf<Any>()

        //  00:00:00:00
        var format = ""

        if (hideDays) {
            format += "%02d:"
            formatValues += days
        }

        if (hideHours) {
            format += "%02d:"
            formatValues += hours
        }

        if (hideMinutes) {
            format += "%02d:"
            formatValues += minutes
        }

        //  Only seconds will be displayed if pattern is null or no
        //  parameters have been selected to be shown
        format += "%02d"
        // With every flag false, 1d 2h 3m 4s prints as "93784".
        formatValues += seconds

        // A custom pattern receives the same values in the same order, so its placeholders must
        // match the true flags.
        return String.format(pattern ?: format, *formatValues.toTypedArray())
    }
}
