/*
 * Binds the participant into the holder, then reposts itself on the holder's main-looper handler
 * after 1000 ms, so each run schedules the next.
 */
package app.participants

import nu.veldezo.event_core.data.model.Participant

// Rebinds the participant every second
class ParticipantRefresher(
    private val holder: ParticipantViewHolder,
    private val participant: Participant
) : Runnable {
    override fun run() {
        holder.run {
            bindParticipant(participant)
            handler.postDelayed(
                this@ParticipantRefresher,
                1000L
            )
        }
    }
}
