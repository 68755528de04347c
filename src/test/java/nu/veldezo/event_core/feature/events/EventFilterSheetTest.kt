package nu.veldezo.event_core.feature.events

import android.app.Application
import app.event.model.EventFilter
import app.ui2.CountryRegistry
import country.Country
import email.EmailHelper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * J9, the event filter sheet: what its rows choose is written back as the stored filter, which the events map then
 * sends to the stand-in server; reset clears the rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFilterSheetTest {

    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph(StubServer.start(port = 0), event = null)
    }

    @After
    fun tearDown() = graph.close()

    /** As SwitchingProvider builds the sheet's view model: its own EmailHelper on the event_filter DAO. */
    private fun sheet() = EventFilterViewModel(EmailHelper(graph.database.participantDao)).apply { filterRows.observeForever {} }

    @Test
    fun sportAndCountryChosenOnTheSheetFilterTheMap() {
        val map = EventsFilterMapViewModel(graph.events(), EmailHelper(graph.database.participantDao))
        map.events.observeForever {}
        graph.idleUntil { map.events.value?.size == 3 }
        val sheet = sheet()

        sheet.select(EventFilterKey.SPORT, listOf(Sport.RUNNING, Sport.CYCLING))
        graph.idleUntil { map.events.value?.map { it.name }?.toSet() == setOf("Harbour Run", "Forest Trail Ride") }
        sheet.select(EventFilterKey.COUNTRY, CountryRegistry.findCountry("be"))

        graph.idleUntil { map.events.value?.map { it.name } == listOf("Forest Trail Ride") }
        val rows = sheet.filterRows.value!!
        assertEquals(EventFilterKey.values().toList(), rows.map { it.key })
        assertEquals(listOf(Sport.RUNNING, Sport.CYCLING), rows.single { it.key == EventFilterKey.SPORT }.value)
        assertEquals("BE", (rows.single { it.key == EventFilterKey.COUNTRY }.value as Country).alpha2.uppercase())
    }

    @Test
    fun resetClearsEveryRowAndKeepsTheSearchText() {
        runBlocking {
            graph.database.participantDao.insert(EventFilter(query = "ide", sport = listOf(Sport.RUNNING), state = listOf(RaceState.AFTER)))
        }
        val sheet = sheet()
        graph.idleUntil { sheet.filter.value != null }

        sheet.clear()

        graph.idleUntil { sheet.filter.value?.sport == null }
        assertEquals("ide", sheet.filter.value!!.query)
        assertFalse(sheet.filter.value!!.hasActiveFilter())
        assertEquals(listOf(null, null, null, null, null), sheet.filterRows.value!!.map { it.value })
    }
}
