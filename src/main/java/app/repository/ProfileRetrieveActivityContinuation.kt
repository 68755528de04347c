package app.repository

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.ListUpdate
import kotlin.coroutines.Continuation

/**
 * The activity of the selected event as a block for apiCall; a failure is reported and gives null.
 * The last constructor argument is the caller's continuation and is not used.
 */
class ProfileRetrieveActivityContinuation(
    private val repository: ProfileRepository,
    completion: Continuation<*>?,
) : suspend () -> List<ListUpdate>? {
    override suspend fun invoke(): List<ListUpdate>? = repository.retrieveActivity().dataOrNull()
}
