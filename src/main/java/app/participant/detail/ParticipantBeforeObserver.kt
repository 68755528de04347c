package app.participant.detail

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.article.bind.ChangeObserver
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment

class ParticipantBeforeObserver(
    private val fragment: ParticipantDetailBeforeFragment
) : Observer<Participant?> {

    private val changeObserver = ChangeObserver(fragment)

    override fun onChanged(participant: Participant?) {
        if (participant == null) return

        fragment.viewModel.apply {
            // Kept in participantJob so the countdown can be cancelled from elsewhere.
            participantJob?.cancel()
            participantJob = viewModelScope.launch {
                while (true) {
                    // Retrieve the time remaining from now until the participant's start
                    var result = Duration.between(ZonedDateTime.now(), participant.start)

                    // Do not emit negative durations. So if the calculated duration is less
                    // than 0, we'll return a zero duration.
                    if (result.isNegative) {
                        result = Duration.ZERO
                    }

                    // Update the state with the remaining duration
                    elapsedTime.value = result

                    // Zero is emitted once before the loop stops, so observers always see the
                    // final state.
                    if (result == Duration.ZERO) break

                    // Wait a second before the next update.
                    delay(1000)
                }
            }
            viewModelScope.launch {
                refreshParticipant()
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        fragment.viewModel.elapsedTime.observe(
            fragment.viewLifecycleOwner,
            changeObserver
        )
    }
}
