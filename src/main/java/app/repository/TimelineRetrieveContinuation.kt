package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Timeline
import kotlin.coroutines.Continuation

/**
 * The timeline of the selected event as a block for apiCall; a failure is reported and gives null.
 * The last constructor argument is the caller's continuation and is not used.
 */
class TimelineRetrieveContinuation(
    private val repository: TimelineRepository,
    completion: Continuation<*>?,
) : suspend () -> Timeline? {
    override suspend fun invoke(): Timeline? = repository.retrieveTimeline().dataOrNull()
}
