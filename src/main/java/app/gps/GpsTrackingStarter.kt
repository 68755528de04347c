package app.gps

import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class GpsTrackingStarter(
    private val gpsService: GpsTrackingService,
    private val participantID: Long,
    private val intent: Intent?
) : suspend (CoroutineScope) -> Unit {
    // Run by runBlocking in GpsTrackingService.onStartCommand
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {

        // Load participant in order to get the speed
        val participant: Participant? = gpsService.participantsRepository.getParticipant(
            gpsService.participantId
        )

        val race: Race? = gpsService.raceRepository.loadRace(participantID)
        val sport = race?.sport ?: Sport.UNKNOWN
        val timingLoops: List<TimingLoop> = race?.timingLoops ?: emptyList()

        // A missing intent, a missing extra, or an extra of another type all fall back to TIMELINE
        // tracking.
        val type =
            (intent?.getSerializableExtra(
                "service_type"
            ) as? GpsTrackingService.Type) ?: GpsTrackingService.Type.TIMELINE

        // This detector is used to determine if a timeline is passed during
        // the gps service. Timeline type detector checks all timelines in
        // the list and compares distances between them and current location.
        gpsService.trackingState = when (type) {
            // Without a race, this detector gets an empty path, so its range check never passes
            // and findTimeline always returns null.
            GpsTrackingService.Type.TIMELINE -> TimelineDetector(sport, race?.path() ?: emptyList(), timingLoops)
            GpsTrackingService.Type.DISTANCE -> DistanceDetector(sport, timingLoops)
        }

        // Participant speed wins over race speed. With neither, MAX_VALUE makes the first
        // calculated speed minus it hugely negative, so the first speed check passes against a
        // finite threshold.
        val speed = participant?.speed ?: race?.speed ?: Double.MAX_VALUE

        // Create LastGpsPassing with the given speed
        gpsService.lastGpsPassing = LastGpsPassing(speed = speed)

        timber.log.Timber.d("LastGpsPassing initialized. Speed: ${gpsService.lastGpsPassing.speed}")
    }
}
