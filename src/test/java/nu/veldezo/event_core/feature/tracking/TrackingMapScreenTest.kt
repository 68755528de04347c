package nu.veldezo.event_core.feature.tracking

import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import app.tracking2.TrackingMapCallback
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.events.tracking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The live tracking map of the seeded 5K in a host activity, its model built as ApplicationComponent builds it,
 * against the stand-in server. The map itself never loads under Robolectric (nor what waits for it); the pager, tabs,
 * intro and what the map is handed for the runners (their passings, one moving marker job each) are what runs.
 */
class TrackingMapScreenTest : HostedScreenTest() {

    @Test
    fun theMapShowsTheFollowedRunnersWithTheirLastPassings() {
        val participants = graph.participants()
        runBlocking {
            listOf(920005L, 920008L).forEach {
                participants.retrieveParticipant(it)
                participants.followParticipant(it, "")
            }
        }
        val viewModel = graph.tracking()
        EventsScreenHost.viewModels[TrackingViewModel::class.java] = { viewModel }
        val host = graph.startHost(TrackingMapCallback::class.java, main = false)
        val navController = recordingNavController(host, host.findViewById(android.R.id.content), R.id.tracking)

        val fragment = TrackingMapFragment().apply { arguments = bundleOf("raceId" to 921L) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        graph.idleUntil { fragment.participantPagerAdapter.participants.size == 2 && viewModel.raceName.value != null }

        // First visit: the intro shows over the map.
        assertEquals(R.id.imageOverlayFragment, navController.currentDestination?.id)
        assertEquals("5K", fragment.binding.trackingNav.menu.findItem(R.id.race_select).title.toString())
        assertEquals(listOf(920005L, 920008L), fragment.participantPagerAdapter.participants.map { it.id })
        // Its button leads back to the map, whose view is made again: the intro does not open a second time.
        navController.popBackStack()
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(R.id.tracking, navController.currentDestination?.id)

        // What the map is handed for the runners: their last passings on the route, each with its marker's job.
        val data = viewModel.mapData.asLiveData().await { it.passings.size == 2 && it.path.isNotEmpty() }
        runBlocking { TrackingDataEmitter(fragment).emit(data) }
        assertEquals(setOf(920005L, 920008L), viewModel.livePassings.keys)
        assertEquals(setOf(920005L, 920008L), viewModel.locationTracker.pollingJobs.filterValues { it.isActive }.keys)
        assertEquals(6, viewModel.locationTracker.path.size)
    }
}
