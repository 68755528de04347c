package nu.veldezo.event_core.feature.events

import android.app.Application
import android.widget.TextView
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import app.config2.EventConfig
import app.event.EventSelection
import mireria.MireRiaCallback
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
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
 * J5, in the app of all events: the events overview lists the seeded events' sports with their counts, the events of
 * today, the upcoming and the finished ones under their headers, and the countries, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class EventsOverviewScreenTest {

    private lateinit var graph: AppGraph

    /** Records where the overview navigates to, in place of the fragment and dialog navigators. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Before
    fun setUp() {
        graph = AppGraph(StubServer.start(port = 0), event = null)
        EventSelection.context = graph.context as Application
    }

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    /** The overview shown, once its rows are in. */
    private fun showOverview(): MireRiaFragment {
        EventsScreenHost.viewModels[MireRiaViewModel::class.java] = { MireRiaViewModel(graph.events(), graph.analytics(5)) }
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { graph.main() }
        EventsScreenHost.injectors += MireRiaCallback::class.java
        EventsScreenHost.inject = { (it as MireRiaFragment).configBridge = EventConfig() }
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val overview = MireRiaFragment()

        host.supportFragmentManager.beginTransaction().add(android.R.id.content, overview).commitNow()
        graph.idleUntil { overview.adapter!!.itemCount == 9 }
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
        assertEquals(listOf(listOf("Harbour Run"), listOf("Forest Trail Ride"), listOf("Lakeside Triathlon")),
            rows.filterIsInstance<EventCategoryCollection>().map { row -> row.items.map { it.name } })
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("nl", "be", "de"), (rows[8] as List<CountryCount>).map { it.country.alpha2 }.toSet())

        // The rows as the list shows them: the first header and the today row's card.
        val recycler = overview.binding.recycler
        assertEquals("Sports", (recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(
            R.id.text)).text.toString())
        val todayCards = recycler.findViewHolderForAdapterPosition(3)!!.itemView as android.view.ViewGroup
        val todayList = todayCards.getChildAt(0) as RecyclerView
        assertEquals(1, todayList.adapter!!.itemCount)
    }

    @Test
    fun headerOpensTheMapWithItsPresetAndAllCountriesOpensTheCountryList() {
        val overview = showOverview()
        val navController = NavHostController(overview.requireContext()).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.navigation.main_nav_graph)
            navigate(R.id.events_overview)
        }
        Navigation.setViewNavController(overview.requireView(), navController)
        val recycler = overview.binding.recycler

        recycler.findViewHolderForAdapterPosition(overview.adapter!!.items.indexOf(MireRiaHeaderType.TODAY))!!.itemView.performClick()
        assertEquals(R.id.eventsFilterMapFragment, navController.currentDestination!!.id)
        @Suppress("DEPRECATION")
        assertEquals(EventFilterPreset.TodayPreset,
            navController.currentBackStackEntry!!.arguments!!.getParcelable<EventFilterPreset>("filterPreset"))

        navController.popBackStack()
        recycler.findViewHolderForAdapterPosition(8)!!.itemView.findViewById<android.view.View>(R.id.allCountriesButton).performClick()
        assertEquals(R.id.countryListFragment, navController.currentDestination!!.id)
    }
}
