package app.main

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.main.MainViewModel

suspend fun MainViewModel.participantDeepLink(
    id: Long
) {
    // Use the stored participant first, otherwise fetch it
    val participant = participantRepository.getParticipant(id)
        ?: participantRepository.retrieveParticipant(id).dataOrNull()
    // If neither source returns a participant, the current selection is left unchanged.
    if (participant != null) {
        mutableSelectedParticipant.value = participant
    }
}
