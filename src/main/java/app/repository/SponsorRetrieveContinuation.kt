package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.SponsorCategory
import kotlin.coroutines.Continuation

/**
 * The sponsors of the selected event as a block for apiCall; a failure is reported and gives null.
 * The last constructor argument is the caller's continuation and is not used.
 */
class SponsorRetrieveContinuation(
    private val repository: SponsorRepository,
    completion: Continuation<*>?,
) : suspend () -> List<SponsorCategory>? {
    override suspend fun invoke(): List<SponsorCategory>? = repository.retrieve().dataOrNull()
}
