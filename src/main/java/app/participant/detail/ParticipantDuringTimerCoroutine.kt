/*
 * Writes the participant's formatted duration to durationText once per second. The loop never
 * exits by itself, so only cancelling the calling coroutine stops it.
 */
package app.participant.detail

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel

class ParticipantDuringTimerCoroutine(
    private val viewModel: ParticipantDetailViewModel,
    private val participant: Participant,
) {
    suspend fun invoke() {
        while (true) {
            viewModel.durationText.value = participant.formattedDuration
            delay(1000)
        }
    }
}
