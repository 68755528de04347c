/*
 * Flips a participant's follow state through the repository and publishes the returned participant
 * to mutableParticipant. The coroutine class wraps this with a fixed participant for launching.
 */
package app.main

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainViewModel

suspend fun MainViewModel.toggleFollowParticipant(
    participant: Participant
) {
    // The current isFollowing picks the call: true unfollows, false follows with a null second
    // argument; a failed result leaves mutableParticipant unchanged.
    val result = (if (participant.isFollowing) {
        participantRepository.unfollowParticipant(participant.id)
    } else {
        participantRepository.followParticipant(participant.id, null)
    }).dataOrNull()
    if (result != null) {
        mutableParticipant.value = result
    }
}

/**
 * [toggleFollowParticipant] as a block for viewModelScope.launch. The last constructor argument is
 * the caller's continuation and is not used.
 */
class ToggleFollowParticipantCoroutine(
    private val viewModel: MainViewModel,
    private val participant: Participant,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleFollowParticipant(participant)
}
