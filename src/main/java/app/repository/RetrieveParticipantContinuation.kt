package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant
import kotlin.coroutines.Continuation

/**
 * Fetches and saves one participant as a block for apiCall; a failure is reported and gives null.
 * The last constructor argument is the caller's continuation and is not used.
 */
class RetrieveParticipantContinuation(
    private val repository: ParticipantsRepository,
    private val participantId: Long,
    completion: Continuation<*>?,
) : suspend () -> Participant? {
    override suspend fun invoke(): Participant? = repository.retrieveParticipant(participantId).dataOrNull()
}
