/*
 * Shows the events filter map fragment in EventsScreenHost against a StubServer, with no event
 * selected, and checks the bottom sheet's count, the search narrowing and the filter button's
 * navigation. setUp builds a fresh AppGraph for each test, and tearDown clears the host's static
 * registries before closing that graph. The test fills the registries before it builds the
 * activity and adds the fragment. The fragment component proxy takes its interfaces from
 * `injectors`, and its view-model factory takes its keys from `viewModels`.
 */
package nu.veldezo.event_core.feature.events

import androidx.core.os.bundleOf
import com.mylaps.eventapp.fivekada.R
import email.EmailHelper
import filtermap.EventsFilterMapInjector
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * In the app of all events (no event selected): the events map's sheet lists the events of the stored filter
 * with their count, the search bar narrows them, and the filter button opens the filter sheet, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class EventsFilterMapScreenTest {

    /**
     * Rebuilt in setUp before each test, so no test sees another's server or database.
     */
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph(StubServer.start(port = 0), event = null)
    }

    @After
    fun tearDown() {
        // The host's maps live in its companion object and outlive this test instance; without the
        // reset, the next test would start with these factories and injector still registered.
        EventsScreenHost.reset()
        graph.close()
    }

    @Test
    fun sheetListsTheFoundEventsTheSearchBarNarrowsThemAndTheFilterButtonOpensTheFilterSheet() {
        // Registered as a lambda, so each request builds a new view model from this test's graph.
        EventsScreenHost.viewModels[EventsFilterMapViewModel::class.java] =
            { EventsFilterMapViewModel(graph.events(), EmailHelper(graph.database.participantDao)) }
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { graph.main() }
        // Added so the fragment component proxy also implements the injector interface that the
        // fragment's Hilt base casts the component to.
        EventsScreenHost.injectors += EventsFilterMapInjector::class.java
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val map = EventsFilterMapFragment().apply { arguments = bundleOf("eventId" to -1L) }

        // commitNow runs the transaction at once, so the fragment's view and binding exist before
        // the waits below read them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        // Waits until the three events of the stored filter are counted before typing, so the
        // search narrows a loaded list.
        graph.idleUntil { map.binding.filterBottomSheet.eventsAmount.text == "3 events" }
        map.binding.searchBarInput.setText("ide")
        // "ide" matches "Forest Trail Ride" and "Lakeside Triathlon" but not "Harbour Run", so 3
        // events become 2.
        graph.idleUntil { map.binding.filterBottomSheet.eventsAmount.text == "2 events" }

        // Checks that the view model's list and the adapter's row count agree.
        assertEquals(setOf("Forest Trail Ride", "Lakeside Triathlon"), map.viewModel.events.value!!.map { it.name }.toSet())
        assertEquals(2, map.binding.filterBottomSheet.eventsRecycler.adapter!!.itemCount)

        // The controller is moved to the map's destination first, so the filter button's action
        // resolves from there.
        val nav = recordingNavController(host, map.requireView()).apply { navigate(R.id.eventsFilterMapFragment) }
        map.binding.filterButton.performClick()
        assertEquals(R.id.eventFilterBottomSheetFragment, nav.currentDestination!!.id)
    }
}
