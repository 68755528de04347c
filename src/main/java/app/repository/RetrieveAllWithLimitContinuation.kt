package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import kotlin.coroutines.Continuation

/**
 * Fetches and caches the first events, at most limit, as a block for apiCall. The last constructor
 * argument is the caller's continuation and is not used.
 */
class RetrieveAllWithLimitContinuation(
    private val repository: EventRepository,
    private val limit: Int,
    completion: Continuation<*>?,
) : suspend () -> PagedCollection<Event> {
    override suspend fun invoke(): PagedCollection<Event> = repository.retrieveAllWithLimit(limit)
}
