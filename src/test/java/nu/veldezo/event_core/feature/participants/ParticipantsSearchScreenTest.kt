package nu.veldezo.event_core.feature.participants

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.participants2.FindParticipantsCallback
import app.participants2.ParticipantViewHolder2
import app.participants2.ParticipantsAdapter
import app.participants2.RaceAdapter
import app.participants2.SearchParticipantsCallback
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.profiles
import nu.veldezo.event_core.feature.events.races
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.events.signIn
import nu.veldezo.event_core.feature.events.startHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Through their screens: a race's participants page by page, and the participant search. */
class ParticipantsSearchScreenTest : HostedScreenTest() {

    /**
     * Shows the screen with what the app's start fetched: a signed-in account's profile (the find screen closes
     * without one) and the event's races.
     */
    private fun <T : Fragment> show(screen: T, injector: Class<*>): T {
        graph.signIn("jan@example.com")
        runBlocking {
            graph.races().retrieveRaces()
        }
        graph.startHost(injector, screen = screen)
        return screen
    }

    private fun RecyclerView.layOut() = apply {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
    }

    private val RecyclerView.participantIds
        get() = (adapter as ParticipantsAdapter).items.filterIsInstance<Participant>().map { it.id }

    /** Lays the list out until no next-page row is left: every page is shown. */
    private fun RecyclerView.awaitAllPages() = graph.idleUntil {
        layOut()
        val items = (adapter as ParticipantsAdapter).items
        items.isNotEmpty() && items.none { it is String }
    }

    @Test
    fun aPickedRacesParticipantsShowPageByPage() {
        EventsScreenHost.viewModels[FindParticipantsViewModel::class.java] = {
            FindParticipantsViewModel(graph.races(), graph.participants(), graph.profiles(), graph.analytics(11))
        }
        val screen = show(FindParticipantsFragment(), FindParticipantsCallback::class.java)
        val nav = recordingNavController(graph.context, screen.requireView())
        val binding = screen.binding
        // The chips: all participants (picked first, so the event's participants load) and the races.
        graph.idleUntil { binding.raceRecycler.adapter!!.itemCount == 3 }
        binding.recycler.awaitAllPages()
        assertEquals(true, binding.recycler.participantIds.containsAll((920001L..920008L).toList()))
        // A tap on a private profile's row goes to the PIN screen (Participant.createMarker).
        val sara = binding.recycler.participantIds.indexOf(PRIVATE)
        binding.recycler.apply { scrollToPosition(sara) }.layOut().findViewHolderForAdapterPosition(sara)!!.itemView.performClick()
        assertEquals(R.id.followPinCodeFragment, nav.currentDestination!!.id)
        assertEquals(PRIVATE, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))

        val fiveK = (binding.raceRecycler.adapter as RaceAdapter).races.indexOfFirst { it.id == 921L }
        binding.raceRecycler.layOut().findViewHolderForAdapterPosition(fiveK)!!.itemView.performClick()
        // The race's first page, and, once its last row is laid out, the second.
        graph.idleUntil {
            binding.recycler.layOut()
            binding.recycler.participantIds == (920001L..920008L).toList()
        }
        val row = binding.recycler.findViewHolderForAdapterPosition(1) as ParticipantViewHolder2
        assertEquals("Bram Jansen", row.binding.name.text.toString())
        // A tap on an individual's row opens the participant detail.
        row.itemView.performClick()
        assertEquals(R.id.participantDetailBottomSheetFragment, nav.currentDestination!!.id)
        assertEquals(920002L, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }

    @Test
    fun searchOfThreeCharactersOrMoreFindsBothMatchesAndATapOpensOne() {
        EventsScreenHost.viewModels[SearchParticipantsViewModel::class.java] = { SearchParticipantsViewModel(graph.participants()) }
        val screen = show(SearchParticipantsFragment(), SearchParticipantsCallback::class.java)
        val nav = recordingNavController(graph.context, screen.requireView())
        val binding = screen.binding
        // The screen opens on everybody, page by page.
        binding.recycler.awaitAllPages()
        val everybody = binding.recycler.participantIds

        // Two characters are not searched, however long one waits.
        binding.searchBar.setText("ja")
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(everybody, binding.recycler.participantIds)
        binding.searchBar.setText("jans")
        graph.idleUntil { binding.recycler.participantIds.sorted() == listOf(920002L, 920009L) }
        val position = binding.recycler.participantIds.indexOf(920002L)
        val row = binding.recycler.layOut().findViewHolderForAdapterPosition(position) as ParticipantViewHolder2
        assertEquals("Bram Jansen", row.binding.name.text.toString())
        row.itemView.performClick()

        assertEquals(R.id.participantDetailBottomSheetFragment, nav.currentDestination!!.id)
        assertEquals(920002L, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }

    private companion object {
        const val PRIVATE = 920007L
    }
}
