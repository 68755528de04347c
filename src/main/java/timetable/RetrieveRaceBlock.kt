/*
 * Suspending block that fetches one race by id through the view model's repository and passes the
 * result to handleResult.
 */
package timetable

import app.result.handleResult
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timetable.TimetableViewModel

class RetrieveRaceBlock(
    private val viewModel: TimetableViewModel,
    private val raceId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handleResult(viewModel.raceRepository.getRace(raceId))
    }
}
