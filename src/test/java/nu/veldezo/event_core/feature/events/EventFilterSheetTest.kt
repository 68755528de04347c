/*
 * Tests EventFilterViewModel and EventFilterBottomSheetFragment against the filter stored through
 * EmailHelper over participantDao. EventsFilterMapViewModel reads that same store and asks the
 * StubServer for matching events. The first two tests drive the sheet's view model directly. The
 * third shows the fragment in EventsScreenHost, taps the finished switch and the confirm button,
 * and follows a recording NavController. EventsScreenHost's registrations are shared, so tearDown
 * resets them before closing the graph.
 */
package nu.veldezo.event_core.feature.events

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.EventConfig
import app.event.EventSelection
import app.event.model.EventFilter
import app.filter.FilterAdapter
import app.filter.FilterSheetAction
import app.ui2.CountryRegistry
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mylaps.eventapp.fivekada.R
import country.Country
import email.EmailHelper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The event filter sheet: what its rows choose is written back as the stored filter, which the events map then
 * sends to the stand-in server; reset clears the rows and shows while a filter is active; confirm closes the shown
 * sheet (the map's filter button opens it: EventsFilterMapScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class EventFilterSheetTest {

    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        // event = null sets up an app of all events, so all three seeded events are candidates for
        // the map.
        graph = AppGraph(StubServer.start(port = 0), event = null)
    }

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    /** As SwitchingProvider builds the sheet's view model: its own EmailHelper on the event_filter DAO. */
    private fun sheet() = EventFilterViewModel(EmailHelper(graph.database.participantDao)).apply { filterRows.observeForever {} }

    @Test
    fun sportAndCountryChosenOnTheSheetFilterTheMap() {
        val map = EventsFilterMapViewModel(graph.events(), EmailHelper(graph.database.participantDao))
        map.events.observeForever {}
        // The map must show all three events before the sheet changes anything, so the later waits
        // see a real change.
        graph.idleUntil { map.events.value?.size == 3 }
        val sheet = sheet()

        // Running and cycling keep Harbour Run and Forest Trail Ride; adding Belgium next leaves
        // only Forest Trail Ride.
        sheet.select(EventFilterKey.SPORT, listOf(Sport.RUNNING, Sport.CYCLING))
        graph.idleUntil { map.events.value?.map { it.name }?.toSet() == setOf("Harbour Run", "Forest Trail Ride") }
        sheet.select(EventFilterKey.COUNTRY, CountryRegistry.findCountry("be"))

        graph.idleUntil { map.events.value?.map { it.name } == listOf("Forest Trail Ride") }
        val rows = sheet.filterRows.value!!
        // There is one row per EventFilterKey, in the enum's order, each holding the value chosen
        // for it.
        assertEquals(EventFilterKey.values().toList(), rows.map { it.key })
        assertEquals(listOf(Sport.RUNNING, Sport.CYCLING), rows.single { it.key == EventFilterKey.SPORT }.value)
        assertEquals("BE", (rows.single { it.key == EventFilterKey.COUNTRY }.value as Country).alpha2.uppercase())
    }

    @Test
    fun resetClearsEveryRowAndKeepsTheSearchText() {
        runBlocking {
            // The stored filter has a search text and two active rows, so clear has something to
            // remove and something to keep.
            graph.database.participantDao.insert(EventFilter(query = "ide", sport = listOf(Sport.RUNNING), state = listOf(RaceState.AFTER)))
        }
        val sheet = sheet()
        graph.idleUntil { sheet.filter.value != null }

        sheet.clear()

        // Waits until the cleared filter has been stored and read back.
        graph.idleUntil { sheet.filter.value?.sport == null }
        assertEquals("ide", sheet.filter.value!!.query)
        assertFalse(sheet.filter.value!!.hasActiveFilter())
        // One null per row, as the rows follow EventFilterKey's values.
        assertEquals(listOf(null, null, null, null, null), sheet.filterRows.value!!.map { it.value })
    }

    @Test
    fun finishedSwitchOnTheShownSheetFiltersTheMapAndConfirmClosesIt() {
        val map = EventsFilterMapViewModel(graph.events(), EmailHelper(graph.database.participantDao))
        map.events.observeForever {}
        graph.idleUntil { map.events.value?.size == 3 }
        // The host builds the sheet's view model from this entry, and inject sets the fragment's
        // configBridge in place of the app's injection.
        EventsScreenHost.viewModels[EventFilterViewModel::class.java] = { EventFilterViewModel(EmailHelper(graph.database.participantDao)) }
        EventsScreenHost.injectors += FilterSheetAction::class.java
        EventsScreenHost.inject = { (it as EventFilterBottomSheetFragment).configBridge = EventConfig() }
        EventSelection.context = graph.context as Application // the loader takes the event's colours, as set up at start
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val sheet = EventFilterBottomSheetFragment()
        sheet.showNow(host.supportFragmentManager, null)
        // The recorded stack becomes map then sheet, so confirm is expected to pop back to the
        // map.
        val nav = recordingNavController(host, sheet.requireView())
        nav.navigate(R.id.eventsFilterMapFragment)
        nav.navigate(R.id.eventFilterBottomSheetFragment)
        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        val rows = recycler.adapter as FilterAdapter
        // Waits for one row per EventFilterKey before laying the list out.
        graph.idleUntil { rows.itemCount == EventFilterKey.values().size }

        // Measure and layout let the RecyclerView bind view holders, so the state row's holder can
        // be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val finished = recycler.findViewHolderForAdapterPosition(rows.items.indexOfFirst { it.key == EventFilterKey.STATE })!!
        val reset = sheet.requireView().findViewById<View>(R.id.reset)
        // With no active filter, the reset button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, reset.visibility)
        // Tapping the state row's switch stores the finished state; the map then shows only
        // Lakeside Triathlon, and reset turns visible.
        finished.itemView.findViewById<SwitchMaterial>(R.id.toggle).performClick()

        graph.idleUntil { map.events.value?.map { it.name } == listOf("Lakeside Triathlon") && reset.visibility == View.VISIBLE }
        sheet.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        assertEquals(R.id.eventsFilterMapFragment, nav.currentDestination!!.id)
    }
}
