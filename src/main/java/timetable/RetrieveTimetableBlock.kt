/*
 * Fetches a race's timetable through the view model's repository and passes the result to
 * handleResult.
 */
package timetable

import app.result.handleResult
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timetable.TimetableViewModel

class RetrieveTimetableBlock(
    private val viewModel: TimetableViewModel,
    private val raceId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading flag is raised for the duration of the request
        viewModel.isLoading.postValue(true)
        handleResult(viewModel.timetableRepository.getTimetable(raceId))
        // postValue delivers the value later on the main thread, so this block may run off the
        // main thread.
        viewModel.isLoading.postValue(false)
    }
}
