/*
 * Per-second countdown to a target time that writes days, hours, minutes and seconds into the
 * holder's views. It reposts itself on the holder's handler until the target is reached.
 */
package app.sytetor

import android.widget.TextView
import app.ui.roundedSplit
import java.time.Duration
import java.time.ZonedDateTime

class CountdownRunnable(
    val time: ZonedDateTime, val holder: CountdownViewHolder
) : Runnable {
    override fun run() {
        val now = ZonedDateTime.now()
        // A past target clamps to zero, so a time 5 s ago shows zeros and stops the timer.
        val difference: Duration = Duration.between(now, time).let {
            if (it.isNegative) null else it
        } ?: Duration.ZERO

        difference.roundedSplit(false) { days, hours, minutes, seconds, _ ->
            holder.binding.titleText.text = days.toString()
            (holder.binding.frame as TextView).text = hours.toString()
            (holder.binding.overlay as TextView).text = minutes.toString()
            (holder.binding.image as TextView).text = seconds.toString()
        }

        // At zero every pending callback is removed; otherwise the runnable runs again one second
        // later.
        if (difference == Duration.ZERO) {
            holder.stopTimer()
        } else {
            holder.handler.postDelayed(this, 1000)
        }
    }
}
