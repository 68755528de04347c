/*
 * Tests a race's detail through its view model alone, and the race list and timetable through
 * their fragments in an EventsScreenHost, all over one RaceAreaPlatform. The platform supplies the
 * repositories, the context and the idling. host() adds the screen's injector and starts the
 * activity, so each test puts its view-model factory in EventsScreenHost.viewModels before calling
 * it. Values are read with the platform's await extension, which waits for a value instead of
 * sleeping, and tearDown clears the host's shared registrations before closing the platform.
 */
package nu.veldezo.event_core.feature.timetable

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.event.EventSelection
import app.ui.formatDateTime
import com.mylaps.eventapp.fivekada.R
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.RaceAreaPlatform
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.race_list.RaceListViewModel
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import racelist.RaceListInjector
import timetable.TimetableComponent

/**
 * A race's detail through its view model, the race list and the timetable through their screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class RaceJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own platform.
     */
    private val platform = RaceAreaPlatform()

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        platform.close()
    }

    /** The activity a screen of [injector] is shown in, its view models built as the component builds them. */
    private fun host(injector: Class<*>): EventsScreenHost {
        // The platform's context is cast to Application and set before the activity is built.
        EventSelection.context = platform.context as Application
        EventsScreenHost.injectors += injector
        // setup() brings the activity to resumed, so fragments can be shown or added on it
        // straight away.
        return Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
    }

    @Test
    fun raceDetailShowsStatisticsAndThePoisTheMapLoaded() {
        val races = platform.races()
        // The POIs for race 921 are loaded before the model is built, so poiCache has them to
        // give.
        runBlocking { races.retrievePois(921) }

        val viewModel = RaceDetailViewModel(SavedStateHandle(mapOf("raceId" to 921L)), races)

        // The predicate skips null values, so the name is checked only once the race has been
        // read.
        assertEquals("5K", viewModel.race.await { it != null }!!.name)
        // No predicate is given, so the first value given is checked; 8 overall is 4 male plus 4
        // female.
        assertEquals(RaceStats(overall = 8, male = 4, female = 4), viewModel.raceStats.await())
        assertEquals(listOf("Water station", "First aid", "Toilets"), viewModel.poiCache.await { it != null }!!.pois.map { it.name })
        // A SavedStateHandle without a raceId makes the constructor throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { RaceDetailViewModel(SavedStateHandle(), races) }
    }

    @Test
    fun raceListShowsTheEventsRacesLongestFirstAndHandsBackTheTappedOne() {
        val races = platform.races()
        // The races with their routes are stored before the sheet's model reads them.
        runBlocking { races.retrieveRacesWithRoute() }
        EventsScreenHost.viewModels[RaceListViewModel::class.java] = { RaceListViewModel(races) }
        val host = host(RaceListInjector::class.java)
        var picked = -1L
        // The sheet hands back its pick as a fragment result on the host's FragmentManager, under
        // request_selected_race. picked stays -1 if no result arrives.
        host.supportFragmentManager.setFragmentResultListener("request_selected_race", host) { _, result ->
            picked = result.getLong("key_selected_race")
        }
        // selectedRaceId marks 921 as the current race when the sheet opens.
        val sheet = RaceListBottomSheetFragment().apply { arguments = bundleOf("selectedRaceId" to 921L) }

        sheet.show(host.supportFragmentManager, null)
        // The wait ends once the view exists and both races are in the adapter, with 922 ahead of
        // 921 as the test's name orders them.
        platform.idleUntil { sheet.view != null && sheet.adapter.races.size == 2 }
        assertEquals(listOf(922L, 921L), sheet.adapter.races.map { it.id })
        // This puts a nav controller on the sheet's view before the click runs.
        recordingNavController(platform.context, sheet.requireView())
        sheet.binding.recycler.run {
            measure(0, 0)
            layout(0, 0, 1080, 1920)
            // Position 0 is race 922, which is the id the result must carry.
            findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }

        assertEquals(922L, picked)
    }

    @Test
    fun timetableOfARaceWithItsShareTextAndMap() {
        // The factory returns this same instance, so the test reads the values the screen's own
        // model produced.
        val viewModel = TimetableViewModel(platform.races(), platform.timetables(), platform.analytics(27))
        EventsScreenHost.viewModels[TimetableViewModel::class.java] = { viewModel }
        val host = host(TimetableComponent::class.java)
        val screen = TimetableFragment().apply { arguments = bundleOf("raceId" to 921L) }

        // commitNow creates the fragment's view at once, which the later requireView calls need.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val rows = viewModel.timetable.await { it != null }!!.timetable
        assertEquals("Bag drop opens", rows.first().name)
        // The check fails if any two timetable rows share an id.
        assertEquals(rows.size, rows.map { it.id }.distinct().size)
        assertEquals("5K", viewModel.title.await { it != null })
        // mapData is a pair of route points and timing loops. Waiting for a non-empty route gives
        // 6 points and 3 loops.
        val (route, loops) = viewModel.mapData.await { it.first.isNotEmpty() }
        assertEquals(6, route.size)
        assertEquals(listOf("Start", "2.5 km", "Finish"), loops.map { it.name })
        // The race's date in full under its name; a share sends the name.
        assertEquals(viewModel.race.value!!.startTime.formatDateTime(FormatStyle.FULL),
            screen.requireView().findViewById<TextView>(R.id.raceDate).text.toString())
        screen.requireView().findViewById<View>(R.id.shareButton).performClick()
        // The share goes through a chooser, whose EXTRA_INTENT wraps the send intent that carries
        // the race name as EXTRA_TEXT.
        val share = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("5K", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
