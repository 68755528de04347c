/*
 * Refreshes a holder's progress bar, then reposts itself on that holder's handler one second
 * later, so it repeats until removed.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Participant

class ProgressUpdater(
    private val holder: ParticipantViewHolder,
    private val participant: Participant
) : Runnable {

    override fun run() {
        holder.updateProgress(participant)
        holder.handler.postDelayed(this, 1_000L)
    }
}
