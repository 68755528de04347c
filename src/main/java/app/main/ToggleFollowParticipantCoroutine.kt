package app.main

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainViewModel

suspend fun MainViewModel.toggleFollowParticipant(
    participant: Participant
) {
    // The call depends on the passed participant's isFollowing flag. The reply replaces
    // mutableParticipant only when it is non-null.
    val result = (if (participant.isFollowing) {
        participantRepository.unfollowParticipant(participant.id)
    } else {
        participantRepository.followParticipant(participant.id, null)
    }).dataOrNull()
    if (result != null) {
        mutableParticipant.value = result
    }
}
