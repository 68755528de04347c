/*
 * Loads an event's races with their routes but without timelines from the participant repository,
 * then emits the list into the LiveData scope. A null result emits nothing.
 */
package app.eventdetail

import androidx.lifecycle.LiveDataScope
import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel

// Coroutine launched by EventDetailViewModel.retrieveRaces
class RetrieveRacesCoroutine internal constructor(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long,
) {
    suspend fun invoke(scope: LiveDataScope<List<Race>>) {
        // Retrieve races
        val races = viewModel.participantRepository.retrieveRacesWithRoute(
            id = eventId,
            withTimelines = false
        ).dataOrNull()

        // Emit the races
        races?.let {
            scope.emit(it)
        }
    }
}
