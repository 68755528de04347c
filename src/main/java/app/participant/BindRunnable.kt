/*
 * Rebinds a participant row once a second: each run binds the holder, then reposts itself on the
 * holder's handler, looping until its callbacks are removed.
 */
package app.participant

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class BindRunnable(
    val holder: ParticipantViewHolder,
    val participant: Participant,
    val raceState: RaceState?
) : Runnable {
    override fun run() {
        holder.bind(participant, raceState)
        // Update handler for next second
        holder.handler.postDelayed(this, 1000)
    }
}
