/*
 * Builds the tracking view model with graph.tracking over one shared live-passings repository and
 * checks what it derives from stored data: the first-visit intro, the remembered race, the
 * followed runners, the race's POIs and map data that pair each runner with the loop of their last
 * passing. A second test sends a GPS start and reads it back from the server. Participants are
 * fetched, followed and their last passings loaded before the model is built, so its first values
 * already reflect them.
 */
package nu.veldezo.event_core.feature.tracking

import android.app.Application
import androidx.lifecycle.asLiveData
import app.api.LivePassingService
import app.preferences.AppPreferences
import app.repository.retrieveLast
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.events.livePassings
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.tracking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph
import tracking.GpsTrackingData

/**
 * The live tracking map's view model, built as ApplicationComponent's case for TrackingViewModel builds it,
 * against the stand-in server: the followed runners of the seeded 5K placed by their last passings, and a GPS start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingJobsTest {

    private val graph = AppGraph(StubServer.start(port = 0))
    private val participants = graph.participants()
    /**
     * The test's setup and the view model share this repository, so the passings that retrieveLast
     * loads are the ones the model maps.
     */
    private val passings = graph.livePassings()

    @After
    fun tearDown() = graph.close()

    /**
     * Each call builds a new model over the same passings.
     */
    private fun viewModel() = graph.tracking(passings)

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

        // The first model shows the intro, while the one built at the end of the test gives null.
        assertEquals(true, vm.introVisible.value)
        // After the model is built, 921 is stored under last_viewed_race; -1 is only the default
        // returned when the key is absent.
        assertEquals(921L, AppPreferences.defaultPreferences.getLong("last_viewed_race", -1))
        assertEquals(listOf(920005L, 920008L), vm.participants.await { it.size == 2 }.map { it.id })
        val state = vm.trackingState.await { it.pois.isNotEmpty() }
        assertEquals(listOf(9211L, 9212L, 9213L), state.pois.map { it.id })
        val map = vm.mapData.asLiveData().await { it.passings.size == 2 && it.path.isNotEmpty() }
        assertEquals(6, map.path.size)
        // Runner 920005 maps to loop 9212 and runner 920008 maps to 9211, each the loop of their
        // last passing.
        assertEquals(mapOf(920005L to 9212L, 920008L to 9211L),
            map.passings.associate { it.participant.id to it.timingLoop.id })
        // A second visit to the map shows no intro.
        assertEquals(null, viewModel().introVisible.value)
    }

    @Test
    fun aGpsStartIsSentForTheParticipantAtTheLoop() {
        // runBlocking returns the last call's result, so runner is the data from the second
        // retrieveParticipant, made after the follow. The !! throws if that data is null.
        val runner = runBlocking {
            participants.retrieveParticipant(920006)
            participants.followParticipant(920006, "")
            participants.retrieveParticipant(920006)
        }.data!!
        val vm = viewModel()
        var finished = false
        val race = vm.selectedRace.await { it != null }!!
        // The start is sent for loop 9211 of the selected race. Its callback sets finished, which
        // idleUntil waits on.
        vm.sendStartPassing(GpsTrackingData(runner.id, race, race.timingLoops.first { it.id == 9211L }, false)) {
            finished = true
        }
        graph.idleUntil { finished }
        // The passing is read from the service rather than the repository, so it is what the
        // server stored. single throws unless exactly one passing belongs to 920006.
        val passing = runBlocking { graph.service<LivePassingService>().getLast(92) }.single { it.participant.id == 920006L }
        assertEquals(9211L, passing.timingLoop.id)
        assertTrue(finished)
    }
}
