package nu.veldezo.event_core.feature.events

import android.os.Looper
import android.view.View
import app.api.EventService
import app.event.callbacks.SearchEventsCallback
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The event search as the overview's search bar opens it: three typed characters list the matching events after
 * the pause, two do not search, the star saves an event as a favourite and a tapped event opens its detail sheet,
 * against the stand-in server.
 */
class SearchEventsScreenTest : HostedScreenTest(event = null) {

    @Test
    fun typedQueryListsMatchesTheStarSavesOneAndATapOpensIt() {
        EventsScreenHost.viewModels[SearchEventsViewModel::class.java] = { SearchEventsViewModel(graph.events()) }
        val fragment = SearchEventsFragment()
        val host = graph.startHost(SearchEventsCallback::class.java, screen = fragment)
        val navController = recordingNavController(host, fragment.requireView(), R.id.searchEventsFragment)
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
