package nu.veldezo.event_core.feature.events

import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import app.config2.EventConfig
import app.api.EventService
import app.event.EventSelection
import app.eventdetail.EventDetailListener
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel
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
 * The event detail sheet shown for an event, as the deep link zen://events/{id} opens it: its info, races and
 * the participants followed in it, and the favourite star, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class EventDetailScreenTest {

    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph(StubServer.start(port = 0))
    }

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    /** Shows event 92's detail sheet in a host, its view model made as ApplicationComponent's case 5 makes it. */
    private fun showSheet(): EventDetailBottomSheetFragment {
        EventSelection.context = graph.context as Application // the buttons take the event's colours, as set up at start
        EventsScreenHost.viewModels[EventDetailViewModel::class.java] =
            { EventDetailViewModel(graph.events(), graph.participants(), graph.races(), graph.analytics(3)) }
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { graph.main() }
        EventsScreenHost.injectors += EventDetailListener::class.java
        EventsScreenHost.inject = { (it as EventDetailBottomSheetFragment).factory = EventConfig() }
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        return EventDetailBottomSheetFragment().apply {
            arguments = bundleOf("id" to 92L)
            show(host.supportFragmentManager, null)
        }
    }

    @Test
    fun sheetShowsTheEventItsRacesAndFollowedParticipantsAndStarsIt() {
        runBlocking { graph.participants().followParticipant(920002, "") }
        val sheet = showSheet()
        graph.idleUntil { sheet.view != null && sheet.binding.bannerText.text.isNotEmpty() && sheet.raceAdapter!!.races.isNotEmpty() &&
            sheet.followingAdapter!!.items.isNotEmpty() }

        assertEquals("Harbour Run", sheet.binding.bannerText.text.toString())
        assertEquals(listOf("5K", "10K"), sheet.raceAdapter!!.races.map { it.name })
        // The sheet scrolls, so the race list gets room for its rows
        assertEquals(2, sheet.binding.raceRecycler.childCount)
        assertEquals(View.VISIBLE, sheet.binding.followingHeader.visibility)
        assertEquals(listOf(920002L), sheet.followingAdapter!!.items.filterIsInstance<Participant>().map { it.id })

        sheet.binding.favorite.performClick()
        graph.idleUntil { sheet.eventViewModel.event.value?.isFavourite == true }

        assertEquals(listOf(92L), runBlocking { graph.service<EventService>().getFavorites() }.items.map { it.id })
    }

    @Test
    fun descriptionMissingFromTheStoredEventShowsOnceTheRefreshBringsIt() {
        runBlocking { graph.events().run { cacheEvent(retrieveEvent(92).data!!.copy(description = null)) } }
        val sheet = showSheet()
        graph.idleUntil { sheet.view != null && sheet.binding.description.text.isNotEmpty() }

        assertEquals(View.VISIBLE, sheet.binding.description.visibility)
    }
}
