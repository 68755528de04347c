/*
 * Passes the repository's race LiveData through unchanged for the race list fragment to observe.
 */
package nu.veldezo.event_core.feature.race_list

import androidx.lifecycle.LiveData
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.Race
import viewmodel.BaseViewModel

class RaceListViewModel(repository: RaceRepository) : BaseViewModel() {
    val races: LiveData<List<Race>> = repository.observeRaces()
}
