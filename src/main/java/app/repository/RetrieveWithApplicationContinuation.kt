package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Event

/**
 * Fetches and caches the event as a block for apiCall; a failure is reported and gives null.
 */
class RetrieveWithApplicationContinuation(
    private val repository: EventRepository,
    private val eventId: Long,
) : suspend () -> Event? {
    override suspend fun invoke(): Event? = repository.retrieveWithApplication(eventId).dataOrNull()
}
