package nu.veldezo.event_core.feature.tracking

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.api.GpsTrackingService2
import app.api.LivePassingService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.RaceService
import app.preferences.AppPreferences
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.retrieveLast
import testgraph.AppGraph
import app.tracking.TrackingHelper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import tracking.GpsTrackingData

/**
 * The live tracking map's view model (J34), built as ApplicationComponent's case for TrackingViewModel builds it,
 * against the stand-in server: the followed runners of the seeded 5K placed by their last passings, and a GPS start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingJobsTest {

    private val graph = AppGraph(StubServer.start(port = 0))
    private val participants = ParticipantsRepository(
        graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
    )
    private val passings = LivePassingRepository(graph.database.livePassingDao, graph.service<LivePassingService>(),
        graph.liveRetrofit.create(GpsTrackingService2::class.java))

    @After
    fun tearDown() = graph.close()

    private fun viewModel() = TrackingViewModel(
        SavedStateHandle(mapOf("raceId" to 921L)),
        ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2,
            graph.database.eventDao),
        participants,
        RaceRepository(graph.service<RaceService>(), graph.database.raceDao, graph.database.shortcutDao),
        passings,
        TrackingHelper(),
        graph.analytics(28),
    )

    @Test
    fun followedRunnersArePlacedByTheirLastPassingsOnTheRaceRoute() {
        runBlocking {
            listOf(920005L, 920008L).forEach {
                participants.retrieveParticipant(it)
                participants.followParticipant(it, "")
            }
            passings.retrieveLast()
        }
        val vm = viewModel()

        assertEquals(true, vm.introVisible.value)
        assertEquals(921L, AppPreferences.defaultPreferences.getLong("selected_race_id", -1))
        assertEquals(listOf(920005L, 920008L), vm.participants.await { it.size == 2 }.map { it.id })
        val state = vm.trackingState.await { it.pois.isNotEmpty() }
        assertEquals(listOf(9211L, 9212L, 9213L), state.pois.map { it.id })
        val map = vm.mapData.asLiveData().await { it.passings.size == 2 && it.path.isNotEmpty() }
        assertEquals(6, map.path.size)
        assertEquals(mapOf(920005L to 9212L, 920008L to 9211L),
            map.passings.associate { it.participant.id to it.timingLoop.id })
        // A second visit to the map shows no intro.
        assertEquals(null, viewModel().introVisible.value)
    }

    @Test
    fun aGpsStartIsSentForTheParticipantAtTheLoop() {
        val runner = runBlocking {
            participants.retrieveParticipant(920006)
            participants.followParticipant(920006, "")
            participants.retrieveParticipant(920006)
        }.data!!
        val vm = viewModel()
        var finished = false
        val race = vm.selectedRace.await { it != null }!!
        vm.sendStartPassing(GpsTrackingData(runner.id, race, race.timingLoops.first { it.id == 9211L }, false)) {
            finished = true
        }
        graph.idleUntil { finished }
        val passing = runBlocking { graph.service<LivePassingService>().getLast(92) }.single { it.participant.id == 920006L }
        assertEquals(9211L, passing.timingLoop.id)
        assertTrue(finished)
    }
}
