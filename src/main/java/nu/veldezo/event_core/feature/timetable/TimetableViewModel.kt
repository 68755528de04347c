package nu.veldezo.event_core.feature.timetable

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.Transformations
import app.event.model.TimetableCache
import app.repository.RaceRepository
import app.repository.TimetableRepository
import app.article.bind.ArticleDataSource as AppSettings
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import viewmodel.BaseViewModel

class TimetableViewModel(
    val raceRepository: RaceRepository,
    val timingRepository: TimetableRepository,
    val settings: AppSettings,
) : BaseViewModel() {
    val raceId = MutableLiveData<Long>()

    /**
     * Starts true so the overlay shows from the first frame until the timetable request finishes.
     */
    val mutableLoading = MutableLiveData(true)
    override val loading: LiveData<Boolean> = mutableLoading

    /**
     * Emits nothing until raceId is set, and switches to the new race whenever the id changes.
     */
    val race: LiveData<Race?> = Transformations.switchMap(raceId) { id -> raceRepository.observeRace(id) }

    val title: LiveData<String?> = Transformations.map(race, TitleMapper())

    val mapData: LiveData<Pair<List<LatLng>, List<TimingLoop>>> = Transformations.map(race, RaceDataMapper())

    private class TitleMapper : Function<Race?, String?> {
        override fun apply(race: Race?): String? = race?.name
    }

    /**
     * A null race maps to empty lists, never null, so observers still receive a value.
     */
    private class RaceDataMapper : Function<Race?, Pair<List<LatLng>, List<TimingLoop>>> {
        override fun apply(race: Race?): Pair<List<LatLng>, List<TimingLoop>> {
            val timingLoops = race?.timingLoops ?: emptyList()
            val route = race?.coordinates() ?: emptyList()
            return Pair(route, timingLoops)
        }
    }

    val timetable: LiveData<TimetableCache?> =
        Transformations.switchMap(raceId) { id -> timingRepository.timetableCacheDao.observeTimetable(id) }
}
