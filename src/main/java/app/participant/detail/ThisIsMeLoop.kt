/*
 * Reads the profile source once: a null result sets loadingState to true, and any other result
 * sets errorState to true.
 */
package app.participant.detail

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel

suspend fun thisIsMeLoop(model: ParticipantDetailViewModel) {
        val subscription = model.profileRepository.profileSource.retrieve()

        if (subscription == null) {
            model.loadingState.setValue(true)
        } else {
            model.errorState.setValue(true)
        }
}
