/*
 * Checks TrackingHelper.findNextLoop against race 921 of event 92 and the server's latest
 * passings, and checks that clear cancels the polling jobs. The first test caches and follows
 * participants 920005 and 920008 before fetching the race and passings straight from the Retrofit
 * services. It then gives findNextLoop the race's loops in reversed order. The second test fills
 * pollingJobs by hand and calls clear.
 */
package app.tracking

import android.app.Application
import app.api.LivePassingService
import app.api.ParticipantService
import app.api.RaceService
import app.repository.ParticipantsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The live map's rule of a participant between two timing loops: after a passing, the marker heads
 * for the next loop along the course, whatever order the race lists its loops in; and a map
 * without passings forgets every tracked participant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingHelperTest {

    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() = graph.close()

    @Test
    fun aParticipantHeadsForTheNextLoopAlongTheCourse() {
        val participants = ParticipantsRepository(
            graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
        )
        runBlocking {
            listOf(920005L, 920008L).forEach {
                participants.retrieveParticipant(it)
                participants.followParticipant(it, "")
            }
        }
        val race = runBlocking { graph.service<RaceService>().getRace(921, 92) }
        val passings = runBlocking { graph.service<LivePassingService>().getLast(92) }
        val tracker = TrackingHelper()
        // Reversing the list proves findNextLoop follows the course rather than list position.
        // 920008, at the start, heads for 9212; 920005, at the split, heads for 9213.
        val loops = race.timingLoops.reversed()

        val atStart = passings.single { it.participant.id == 920008L }
        val atSplit = passings.single { it.participant.id == 920005L }
        assertEquals(9212L, tracker.findNextLoop(loops, atStart)?.id)
        assertEquals(9213L, tracker.findNextLoop(loops, atSplit)?.id)
        val finish = race.timingLoops.single { it.id == 9213L }
        // Moved onto the finish loop 9213, the same passing has no loop ahead, so findNextLoop
        // returns null.
        assertNull(tracker.findNextLoop(loops, atSplit.copy(timingLoop = finish)))
    }

    @Test
    fun clearingStopsEveryParticipantsPolling() {
        val tracker = TrackingHelper()
        val jobs = listOf(Job(), Job())
        tracker.pollingJobs[1L] = jobs[0]
        tracker.pollingJobs[2L] = jobs[1]

        tracker.clear()

        // Each job is cancelled, not just dropped, and the map is left empty for the next map.
        assertTrue(jobs.all { it.isCancelled })
        assertTrue(tracker.pollingJobs.isEmpty())
    }
}
