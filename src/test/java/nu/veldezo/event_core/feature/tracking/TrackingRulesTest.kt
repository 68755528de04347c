package nu.veldezo.event_core.feature.tracking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.GpsTrackingService2
import app.api.LivePassingService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.RaceService
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.tracking.TrackingHelper
import kotlinx.coroutines.runBlocking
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
import java.time.Duration
import java.util.concurrent.CompletableFuture

/** The rules the live map rests on: its poll for newer passings, and the participant selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingRulesTest {

    private val graph = AppGraph(StubServer.start(port = 0))
    private val participants = ParticipantsRepository(
        graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
    )

    @After
    fun tearDown() = graph.close()

    private fun viewModel() = TrackingViewModel(
        SavedStateHandle(mapOf("raceId" to 921L)),
        ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2,
            graph.database.eventDao),
        participants,
        RaceRepository(graph.service<RaceService>(), graph.database.raceDao, graph.database.shortcutDao),
        LivePassingRepository(graph.database.livePassingDao, graph.service<LivePassingService>(),
            graph.liveRetrofit.create(GpsTrackingService2::class.java)),
        TrackingHelper(),
        graph.analytics(28),
    )

    @Test
    fun aPollFetchesTheLastPassingsOnlyAfterItsDelayAndANewerPollReplacesIt() {
        runBlocking {
            listOf(920005L, 920008L).forEach {
                participants.retrieveParticipant(it)
                participants.followParticipant(it, "")
            }
        }
        val vm = viewModel()
        val stored = graph.database.livePassingDao.getByRace(921).also { it.observeForever { } }

        vm.postPoll()
        val first = vm.pollingJob!!
        vm.postPoll()
        assertTrue(first.isCancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(stored.value.isNullOrEmpty())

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

        vm.selectParticipant(-1)
        assertNull(selected.value)
        assertFalse(follow.isCancelled)

        vm.selectParticipant(null)
        assertTrue(follow.isCancelled)
        assertNull(vm.locationTracker.followRequest)
    }
}
