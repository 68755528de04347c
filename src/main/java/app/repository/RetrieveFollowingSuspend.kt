package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.FollowingResponse

/**
 * The followed participants of an event as a block for apiCall; a failure is reported and gives
 * null.
 */
class RetrieveFollowingSuspend(
    private val eventId: Long,
    private val repository: ParticipantsRepository,
) : suspend () -> FollowingResponse? {
    override suspend fun invoke(): FollowingResponse? = repository.retrieveFollowing(eventId).dataOrNull()
}
