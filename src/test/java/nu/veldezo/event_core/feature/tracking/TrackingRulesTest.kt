/*
 * Checks two behaviours of the tracking view model, which it takes from an AppGraph built on a
 * StubServer. The poll test first fetches and follows two participants through the participants
 * repository, so that the poll has passings to fetch. It then watches race 921's live passings in
 * the database while it moves main-looper time forward. The selection test sends ids to
 * selectParticipant and compares the selected id with the location tracker's follow request. JUnit
 * builds a new instance for each test, so each test gets a fresh server and graph, and tearDown
 * closes the graph after it.
 */
package nu.veldezo.event_core.feature.tracking

import android.app.Application
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.tracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/** The rules the live map rests on: its poll for newer passings, and the participant selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingRulesTest {

    /**
     * Port 0 lets the server take any free port, so separate runs do not collide.
     */
    private val graph = AppGraph(StubServer.start(port = 0))
    private val participants = graph.participants()

    @After
    fun tearDown() = graph.close()

    /**
     * This is a function rather than a field, so in the poll test the view model is only built
     * after both participants are followed.
     */
    private fun viewModel() = graph.tracking()

    @Test
    fun aPollFetchesTheLastPassingsOnlyAfterItsDelayAndANewerPollReplacesIt() {
        runBlocking {
            listOf(920005L, 920008L).forEach {
                participants.retrieveParticipant(it)
                participants.followParticipant(it, "")
            }
        }
        val vm = viewModel()
        // An observer must be attached, or this LiveData never updates its value. The empty
        // observer keeps it active so that stored.value can be read directly.
        val stored = graph.database.livePassingDao.getByRace(921).also { it.observeForever { } }

        vm.postPoll()
        val first = vm.pollingJob!!
        // The second postPoll has to cancel the first job, so only one pending poll can write
        // passings.
        vm.postPoll()
        assertTrue(first.isCancelled)
        // After 29 seconds of looper time nothing is stored yet. This shows the fetch waits longer
        // than that delay before it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(stored.value.isNullOrEmpty())

        // Idles until one passing has arrived for each of the two followed participants.
        graph.idleUntil { stored.value?.size == 2 }
        assertEquals(setOf(920005L, 920008L), stored.value!!.map { it.participant.id }.toSet())
    }

    @Test
    fun minusOneClearsTheSelectionButOnlyNoneDropsTheFollowRequest() {
        val vm = viewModel()
        val selected = vm.selectedParticipantId.also { it.observeForever { } }
        val follow = CompletableFuture<Unit>()
        vm.locationTracker.followRequest = follow

        vm.selectParticipant(920005)
        assertEquals(920005L, selected.value)

        // An id of -1 clears the selected id but leaves the pending follow request alone.
        vm.selectParticipant(-1)
        assertNull(selected.value)
        assertFalse(follow.isCancelled)

        // Only a null id cancels the follow request and removes it from the tracker.
        vm.selectParticipant(null)
        assertTrue(follow.isCancelled)
        assertNull(vm.locationTracker.followRequest)
    }
}
