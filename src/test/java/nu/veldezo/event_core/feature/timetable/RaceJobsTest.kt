package nu.veldezo.event_core.feature.timetable

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.RaceAreaPlatform
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.race_list.RaceListViewModel
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A race's detail, the race list and the timetable (J35-J37) through their view models, doing what the screens do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaceJobsTest {

    private val platform = RaceAreaPlatform()

    @After
    fun tearDown() = platform.close()

    @Test
    fun raceDetailShowsStatisticsAndThePoisTheMapLoaded() {
        val races = platform.races()
        runBlocking { races.retrievePois(921) }

        val viewModel = RaceDetailViewModel(SavedStateHandle(mapOf("raceId" to 921L)), races)

        assertEquals("5K", viewModel.race.await { it != null }!!.name)
        assertEquals(RaceStats(overall = 8, male = 4, female = 4), viewModel.raceStats.await())
        assertEquals(listOf("Water station", "First aid", "Toilets"), viewModel.poiCache.await { it != null }!!.pois.map { it.name })
        assertThrows(IllegalArgumentException::class.java) { RaceDetailViewModel(SavedStateHandle(), races) }
    }

    @Test
    fun raceListShowsTheEventsRacesLongestFirst() {
        val races = platform.races()
        runBlocking { races.retrieveRacesWithRoute() }

        val viewModel = RaceListViewModel(races)

        assertEquals(listOf(922L, 921L), viewModel.races.await { it.isNotEmpty() }.map { it.id })
    }

    @Test
    fun timetableOfARaceWithItsShareTextAndMap() {
        val viewModel = TimetableViewModel(platform.races(), platform.timetables(), platform.analytics(27))

        // What the screen does when it is created for race 921.
        viewModel.raceId.value = 921
        runBlocking {
            viewModel.raceRepository.retrieveRace(921)
            viewModel.timingRepository.retrieveTimetable(921)
        }
        viewModel.mutableLoading.value = false

        val rows = viewModel.timetable.await { it != null }!!.timetable
        assertEquals("Bag drop opens", rows.first().name)
        assertEquals(rows.size, rows.map { it.id }.distinct().size)
        assertEquals("5K", viewModel.title.await { it != null })
        val (route, loops) = viewModel.mapData.await { it.first.isNotEmpty() }
        assertEquals(6, route.size)
        assertEquals(listOf("Start", "2.5 km", "Finish"), loops.map { it.name })
    }
}
