/*
 * Starts a GPS tracking service for a seeded participant of race 921 and checks how it reacts to
 * fixes handed straight to its location callback. The service starts in the foreground and sends a
 * passing for loop 9212. It stops itself once the finish is reached. Two further tests call the
 * timeline and distance detectors directly on a three-loop course, with a last passing whose time
 * and speed set how fast a runner could plausibly have moved since.
 */
package app.gps

import android.app.Application
import android.content.Intent
import android.location.Location
import app.api.GpsTrackingService2
import app.api.LivePassingService
import app.api.ParticipantService
import app.api.RaceService
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import testgraph.AppGraph
import com.google.android.gms.location.LocationResult
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * GpsTrackingService started for a participant of the seeded 5K, its fields set as ApplicationComponent's
 * ServiceInjector sets them, fed fixes as the fused location client hands them to its callback; then the
 * detectors' rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsTrackingServiceTest {

    /**
     * Each test gets its own graph over a fresh stub server, and tearDown closes the graph
     * afterwards.
     */
    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() = graph.close()

    /**
     * Wraps a single fused-provider location stamped with the current time; accuracy is in metres,
     * so 20 passes as a good fix and 400 as a poor one.
     */
    private fun fix(latitude: Double, longitude: Double, accuracy: Float) = LocationResult.create(listOf(
        Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }
    ))

    @Test
    fun fixesAlongTheLoopsSendPassingsAndTheFinishStopsTheService() {
        // Race 921 and participant 920006 are fetched and followed through the stub server before
        // the service starts, so they are already in the database when it runs.
        val participants = ParticipantsRepository(
            graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
        )
        val races = RaceRepository(graph.service<RaceService>(), graph.database.raceDao, graph.database.shortcutDao)
        val livePassings = graph.service<LivePassingService>()
        runBlocking {
            races.retrieveRace(921)
            participants.retrieveParticipant(920006)
            participants.followParticipant(920006, "")
        }
        val intent = Intent().putExtra("race_id", 921L).putExtra("participant_id", 920006L)
            .putExtra("service_type", GpsTrackingService.Type.TIMELINE)
        // Robolectric's get() returns the service without running onCreate, so its fields can be
        // filled in before create() runs it.
        val controller = Robolectric.buildService(GpsTrackingService::class.java, intent)
        val service = controller.get()
        service.injected = true
        service.participantsRepository = participants
        service.raceRepository = races
        service.livePassingRepository = LivePassingRepository(graph.database.livePassingDao, livePassings,
            graph.liveRetrofit.create(GpsTrackingService2::class.java))
        // Delivers the intent above to onStartCommand with flags 0 and start id 1.
        controller.create().startCommand(0, 1)

        // Starting the service must put it in the foreground under notification id 1337 and
        // publish true on the shared running state.
        assertEquals(1337, shadowOf(service).lastForegroundNotificationId)
        assertEquals(true, GpsTrackingService.runningState.value)

        // Along the course, an inaccurate fix in between; the 2.5 km loop is passed, then the finish, each some 13
        // minutes after the last passing, as a runner of the race's speed reaches them.
        fun elapse() {
            // Moves the last passing 13 minutes back and keeps its loop and speed, so the distance
            // to the next loop works out to a believable pace.
            service.lastGpsPassing = service.lastGpsPassing.copy(time = ZonedDateTime.now().minusMinutes(13))
        }
        elapse()
        service.locationCallback.onLocationResult(fix(51.92, 4.485, 20f))
        service.locationCallback.onLocationResult(fix(51.915, 4.49, 400f))
        // After the 400 m-accuracy fix, the service is expected to hold no last location.
        assertNull(service.lastLocation)
        service.locationCallback.onLocationResult(fix(51.915, 4.49, 20f))
        // The passing is sent to the stub server off the test thread, so the test polls the list
        // for 92 until this participant appears.
        graph.idleUntil { runBlocking { livePassings.getLast(92) }.any { it.participant.id == 920006L } }
        val passing = runBlocking { livePassings.getLast(92) }.single { it.participant.id == 920006L }
        assertEquals(9212L, passing.timingLoop.id)
        assertFalse(shadowOf(service).isStoppedBySelf)

        service.locationCallback.onLocationResult(fix(51.915, 4.476, 20f))
        elapse()
        service.locationCallback.onLocationResult(fix(51.9225, 4.4792, 20f))

        // The fix near the finish, after another 13 minutes, must make the service stop itself and
        // set the running state to false.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(false, GpsTrackingService.runningState.value)
    }

    /**
     * Three loops on longitude 4.0, each 0.009° of latitude (about 1000 m) apart, which matches
     * their 0, 1000 and 2000 m distances; only the 1 km loop is GPS-enabled.
     */
    private val loops = listOf(
        TimingLoop(1, "Start", 0.0, TimingLoopType.START, 52.0, 4.0, pathIndex = 0),
        TimingLoop(2, "1 km", 1000.0, TimingLoopType.SPLIT, 52.009, 4.0, pathIndex = 1, gpsEnabled = true),
        TimingLoop(3, "Finish", 2000.0, TimingLoopType.FINISH, 52.018, 4.0, pathIndex = 2),
    )

    /**
     * A fix on the course's meridian at the given latitude, with 10 m accuracy unless stated.
     */
    private fun at(latitude: Double, accuracy: Float = 10f) = Location("test").apply {
        this.latitude = latitude
        longitude = 4.0
        this.accuracy = accuracy
    }

    @Test
    fun timelineDetectorNeedsThePathTheNextLoopAndAPlausibleSpeed() {
        val detector = TimelineDetector(Sport.RUNNING, loops.map { it.latLng() }, loops)
        val now = ZonedDateTime.now()
        // No loop passed yet; the last passing was 400 s ago at 3 m/s.
        val start = LastGpsPassing(time = now.minusSeconds(400), speed = 3.0)

        // Reaching 52.009 after 400 s means 1000 m at 2.5 m/s, close to the 3 m/s on record, so
        // the 1 km loop counts.
        assertEquals(2L, detector.findTimeline(at(52.009), now, start, 0.0)?.id)
        // Off the course, or too fast since the last passing (1000 m in 100 s against 3 m/s)
        assertNull(detector.findTimeline(at(52.1), now, start, 0.0))
        assertNull(detector.findTimeline(at(52.009), now, LastGpsPassing(time = now.minusSeconds(100), speed = 3.0), 0.0))
        // After the 1 km loop only the finish is ahead
        assertEquals(3L, detector.findTimeline(at(52.018), now, LastGpsPassing(loops[1], now.minusSeconds(400), 3.0), 0.0)?.id)
        assertNull(detector.findTimeline(at(52.009), now, LastGpsPassing(loops[1], now.minusSeconds(400), 3.0), 0.0))
    }

    @Test
    fun distanceDetectorFindsTheNextLoopTheDistanceReached() {
        val detector = DistanceDetector(Sport.RUNNING, loops)
        val now = ZonedDateTime.now()
        val start = LastGpsPassing(time = now.minusSeconds(400), speed = 3.0)

        // The location is ignored here and only the distance argument decides: 900 m falls short
        // of the 1000 m loop.
        assertNull(detector.findTimeline(at(0.0), now, start, 900.0))
        assertEquals(2L, detector.findTimeline(at(0.0), now, start, 1100.0)?.id)
        // After the 1 km loop and 400 s, 2050 m passes the 2000 m finish, which is 1050 m at about
        // 2.6 m/s against 2.5.
        assertEquals(3L, detector.findTimeline(at(0.0), now.plusSeconds(400), LastGpsPassing(loops[1], now, 2.5), 2050.0)?.id)
    }
}
