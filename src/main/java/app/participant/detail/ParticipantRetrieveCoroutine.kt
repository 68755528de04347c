/*
 * Requests one participant by id through the view model's repository via apiCall. The data
 * unwrapped by dataOrNull is neither stored nor returned.
 */
package app.participant.detail

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.RetrieveParticipantContinuation
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel

class ParticipantRetrieveCoroutine(
    private val viewModel: ParticipantDetailViewModel,
    private val participantId: Long,
) {
    suspend fun invoke() {
        val result = apiCall(RetrieveParticipantContinuation(viewModel.repository, participantId, null))
        result.dataOrNull()
    }
}
