package app.viewholders

import nu.veldezo.event_core.data.model.Participant

/**
 * [Runnable] that updates the donut progress of [holder] every second.
 */
class EventProgressTicker(
    val holder: ParticipantProgressViewHolder,
    val participant: Participant,
) : Runnable {

    /**
     * Reschedules itself on every run, so it keeps ticking until removed from holder.handler with
     * removeCallbacks.
     */
    override fun run() {
        // Calculate progress fraction
        val stats = participant.progressAt()

        // Update progress
        holder.binding.progress.progress = (stats.progressFraction() * 100).toInt()

        // Re-run in 1 second
        holder.handler.postDelayed(this, 1000)
    }
}
