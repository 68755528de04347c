/*
 * Fetches the event with the given id through the view model's event repository. The request runs
 * through apiCall, and dataOrNull turns its outcome into data or null.
 */
package app.eventdetail

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.RetrieveWithApplicationContinuation
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel

// Coroutine launched by EventDetailViewModel.retrieveEvent
class RetrieveEventCoroutine internal constructor(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long,
) {
    suspend fun invoke() {
        // Retrieve event
        RetrieveWithApplicationContinuation(viewModel.eventRepository, eventId).apiCall()
            .dataOrNull()
    }
}
