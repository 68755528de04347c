package nu.veldezo.event_core.feature.events

import android.os.Looper
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.api.EventService
import app.event.callbacks.SearchEventsCallback
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration
import testgraph.AppGraph

/**
 * J7: the event search as the overview's search bar opens it: three typed characters list the matching events after
 * the pause, two do not search, the star saves an event as a favourite and a tapped event opens its detail sheet,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class SearchEventsScreenTest {

    private lateinit var graph: AppGraph

    /** Stands for the fragment and dialog navigators: it only records where the app navigates. */
    @Navigator.Name("fragment")
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Before
    fun setUp() {
        graph = AppGraph(StubServer.start(port = 0), event = null)
    }

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    @Test
    fun typedQueryListsMatchesTheStarSavesOneAndATapOpensIt() {
        EventsScreenHost.viewModels[SearchEventsViewModel::class.java] = { SearchEventsViewModel(graph.events()) }
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { graph.main() }
        EventsScreenHost.injectors += SearchEventsCallback::class.java
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val fragment = SearchEventsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val navController = NavHostController(host).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator())
            navigatorProvider.addNavigator("dialog", RecordingNavigator())
            setGraph(R.navigation.main_nav_graph)
            navigate(R.id.searchEventsFragment)
        }
        Navigation.setViewNavController(fragment.requireView(), navController)
        graph.idleUntil { fragment.adapter!!.itemCount == 3 }

        fragment.binding.searchBarInput.setText("ide")
        graph.idleUntil { fragment.viewModel.events.value?.size == 2 && fragment.adapter!!.itemCount == 2 }
        fragment.binding.searchBarInput.setText("id")
        // Two characters start no search: a second later the list is still the last one found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val found = fragment.viewModel.events.value!!
        assertEquals(setOf("Forest Trail Ride", "Lakeside Triathlon"), found.map { it.name }.toSet())
        assertEquals(2, fragment.adapter!!.itemCount)

        val ride = found.indexOfFirst { it.name == "Forest Trail Ride" }
        row(fragment, ride).findViewById<View>(R.id.favorite).performClick()
        graph.idleUntil { fragment.viewModel.events.value!![ride].isFavourite }

        assertEquals(listOf(found[ride].id), runBlocking { graph.service<EventService>().getFavorites() }.items.map { it.id })

        row(fragment, ride).performClick()

        assertEquals(R.id.eventDetailBottomSheetFragment, navController.currentDestination!!.id)
        assertEquals(found[ride].id, navController.currentBackStackEntry!!.arguments!!.getLong("id"))
    }

    /** The list's row at [position], laid out as on the screen. */
    private fun row(fragment: SearchEventsFragment, position: Int): View {
        val recycler = fragment.binding.recycler
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
