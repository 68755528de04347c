/*
 * Writes the time left until the race starts into the holder's status text, then re-posts itself
 * each second on the holder's handler, looping until that handler's callbacks are removed.
 */
package app.program.ui

import app.ui.formatDuration
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race

class CountdownRunnable(
    private val race: Race,
    private val holder: RaceViewHolder,
    private val day: Char,
    private val hour: Char,
    private val minute: Char,
    private val second: Char
) : Runnable {

    override fun run() {
        // Past start times clamp to zero.
        val diff = Duration.between(ZonedDateTime.now(), race.startTime)
            .takeUnless(Duration::isNegative)
            ?: Duration.ZERO

        holder.binding.status.text = diff.formatDuration(
            format = "%s$day %s$hour %s$minute %s$second"
        )

        // Re-post this runnable
        holder.handler.postDelayed(this, 1000)
    }
}
