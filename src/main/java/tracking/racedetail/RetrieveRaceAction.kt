/*
 * Fetches the race with this id through the view model's repository; the value from dataOrNull is
 * not kept here.
 */
package tracking.racedetail

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel

internal class RetrieveRaceAction(
    private val viewModel: RaceDetailViewModel,
    private val raceId: Long,
) {
    suspend fun invokeSuspend() {
        viewModel.repository.retrieveRace(raceId).dataOrNull()
    }
}
