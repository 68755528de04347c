/*
 * Loads the participants followed in an event through the sport repository and emits them into the
 * LiveData scope. When dataOrNull yields null, nothing is emitted, so observers keep their
 * previous list.
 */
package app.eventdetail

import androidx.lifecycle.LiveDataScope
import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.RetrieveFollowingSuspend
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel

// Coroutine launched by EventDetailViewModel.retrieveFollowing
class RetrieveFollowingCoroutine internal constructor(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long,
) {
    suspend fun invoke(scope: LiveDataScope<List<Participant>>) {
        // Retrieve followed participants
        val current = RetrieveFollowingSuspend(eventId, viewModel.sportRepository).apiCall()
            .dataOrNull()

        // Emit the participants
        current?.let {
            scope.emit(it.participants)
        }
    }
}
