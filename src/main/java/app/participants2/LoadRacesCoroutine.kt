/*
 * Marks the view model as loading, then requests races from the participant repository.
 */
package app.participants2

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

private suspend fun FindParticipantsViewModel.loadRacesCoroutine() {
    startLoading()
    participantRepository.retrieveRaces().dataOrNull
}
