/*
 * Shows the events overview fragment through HostedScreenTest, which provides the graph for the
 * app of all events and resets the host after each test. showOverview registers the view model
 * factory and a config injection, starts the host with the fragment and waits for the nine rows.
 * It then lays the recycler out by hand so that view holders exist for the position lookups. One
 * test reads the rows and their views, and the other taps them and reads the recording nav
 * controller.
 */
package nu.veldezo.event_core.feature.events

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import app.config2.EventConfig
import mireria.MireRiaCallback
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * In the app of all events: the events overview lists the seeded events' sports with their counts, the events of
 * today, the upcoming and the finished ones under their headers, and the countries, against the stand-in server.
 */
class EventsOverviewScreenTest : HostedScreenTest(event = null) {

    /** The overview shown, once its rows are in. */
    private fun showOverview(): MireRiaFragment {
        // The factory is read when the fragment asks for its view model, so it must be in place
        // before startHost.
        EventsScreenHost.viewModels[MireRiaViewModel::class.java] = { MireRiaViewModel(graph.events(), graph.analytics(5)) }
        // Fills the fragment's injected config field when the host's component proxy receives an
        // inject call for it.
        EventsScreenHost.inject = { (it as MireRiaFragment).configBridge = EventConfig() }
        val overview = MireRiaFragment()
        graph.startHost(MireRiaCallback::class.java, screen = overview)
        // Nine rows: sports header (0), sport counts (1), today header (2) and row (3), upcoming
        // header (4) and row (5), finished header (6) and row (7), countries (8).
        graph.idleUntil { overview.adapter!!.itemCount == 9 }
        // Without a measure and layout pass the recycler binds no view holders. The 4000-pixel
        // height lets position 8 be bound.
        overview.binding.recycler.measure(0, 0)
        overview.binding.recycler.layout(0, 0, 1080, 4000)
        return overview
    }

    @Test
    fun overviewListsSportCountsTodayUpcomingFinishedAndCountries() {
        val overview = showOverview()

        val rows = overview.adapter!!.items
        assertEquals(listOf(MireRiaHeaderType.SPORTS, MireRiaHeaderType.TODAY, MireRiaHeaderType.UPCOMING,
            MireRiaHeaderType.FINISHED), rows.filterIsInstance<MireRiaHeaderType>())
        @Suppress("UNCHECKED_CAST")
        val sports = rows[1] as List<SportCount>
        assertEquals(mapOf("running" to 1, "cycling" to 1, "triathlon" to 1, "swimming" to 1),
            sports.associate { it.sport.key to it.count })
        // Each of the three category rows holds exactly one seeded event, in today, upcoming and
        // finished order.
        assertEquals(listOf(listOf("Harbour Run"), listOf("Forest Trail Ride"), listOf("Lakeside Triathlon")),
            rows.filterIsInstance<EventCategoryCollection>().map { row -> row.items.map { it.name } })
        // Index 8 is the last row, the country counts.
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("nl", "be", "de"), (rows[8] as List<CountryCount>).map { it.country.alpha2 }.toSet())

        // The rows as the list shows them: the first header and the today row's card.
        val recycler = overview.binding.recycler
        assertEquals("Sports", (recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(
            R.id.text)).text.toString())
        // Position 3 is the today row. Its view is a group whose first child is a horizontal list
        // of cards.
        val todayCards = recycler.findViewHolderForAdapterPosition(3)!!.itemView as android.view.ViewGroup
        val todayList = todayCards.getChildAt(0) as RecyclerView
        assertEquals(1, todayList.adapter!!.itemCount)
    }

    @Test
    fun headerOpensTheMapWithItsPresetAndAllCountriesOpensTheCountryList() {
        val overview = showOverview()
        // Starting the controller at the overview's destination lets the overview's actions
        // resolve.
        val navController = recordingNavController(overview.requireContext(), overview.requireView(), R.id.events_overview)
        val recycler = overview.binding.recycler

        // indexOf finds the TODAY header, which is position 2 in the row layout above.
        recycler.findViewHolderForAdapterPosition(overview.adapter!!.items.indexOf(MireRiaHeaderType.TODAY))!!.itemView.performClick()
        assertEquals(R.id.eventsFilterMapFragment, navController.currentDestination!!.id)
        // The untyped getParcelable is deprecated on newer APIs.
        @Suppress("DEPRECATION")
        assertEquals(EventFilterPreset.TodayPreset,
            navController.currentBackStackEntry!!.arguments!!.getParcelable<EventFilterPreset>("filterPreset"))

        // Returning to the overview's destination lets the next tap's action resolve from it
        // again.
        navController.popBackStack()
        // Position 8 is the countries row; its all-countries button opens the country list.
        recycler.findViewHolderForAdapterPosition(8)!!.itemView.findViewById<android.view.View>(R.id.allCountriesButton).performClick()
        assertEquals(R.id.countryListFragment, navController.currentDestination!!.id)
    }
}
