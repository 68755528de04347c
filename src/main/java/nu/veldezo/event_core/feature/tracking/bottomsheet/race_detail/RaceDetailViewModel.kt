/*
 * Exposes a race, its derived statistics and its POI cache for the raceId read from saved state.
 * The race comes from the repository, RaceStatsMapper maps it into stats, and the POI cache is
 * keyed by the race and the selected event. A refresh is launched in viewModelScope unless raceId
 * is -1.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.ext.Transformations
import androidx.lifecycle.viewModelScope
import app.event.EventSelection
import app.repository.RaceRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStats
import viewmodel.BaseViewModel

class RaceDetailViewModel(handle: SavedStateHandle, val repository: RaceRepository) :
  BaseViewModel() {

  val race: LiveData<Race?>
  val raceStats: LiveData<RaceStats>
  val poiCache: LiveData<PoiCache?>

  init {
    // A missing key or a null value throws, so construction fails instead of observing an
    // undefined race.
    if (!handle.contains("raceId")) {
      throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
    }
    val raceId: Long = handle.get<Long>("raceId")
      ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

    race = repository.observeRace(raceId)
    raceStats = Transformations.map(race, RaceStatsMapper())
    // selectedEventId is read once here, so a later change of the selected event does not re-key
    // this LiveData.
    poiCache = repository.poiCacheDao.observePoiCache(raceId, EventSelection.selectedEventId)

    // With -1, all three LiveData are still created, but refreshRace is never called.
    if (raceId != -1L) {
      viewModelScope.launch {
        repository.refreshRace(raceId)
      }
    }
  }
}
