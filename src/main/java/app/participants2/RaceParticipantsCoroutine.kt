package app.participants2

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

suspend fun FindParticipantsViewModel.raceParticipantsCoroutine(raceId: Long?) {
    startLoading()

    raceRepository.retrieveParticipants(raceId = raceId).dataOrNull?.let {
        appendParticipants(it, true)
    }

    // Runs whether or not data arrived, ending the loading state started above.
    stopLoading()
}
