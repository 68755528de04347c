package app.gps

import android.location.Location
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType

/**
 * Detector for [GpsTrackingService.Type.DISTANCE]: a timing loop counts as passed once the distance
 * travelled since the start reaches the loop's distance.
 */
class DistanceDetector(
    val sport: Sport,
    private val timelines: List<TimingLoop>
) : PassingDetector {

    override fun findTimeline(
        location: Location,
        time: ZonedDateTime,
        lastGpsPassing: LastGpsPassing,
        distance: Double
    ): TimingLoop? {
        if (timelines.isEmpty()) return null

        // As in TimelineDetector, the first loop is the reference without a previous passing, and a
        // passed FINISH is returned again until the service stops.
        val previousTimingLoop = lastGpsPassing.timeline ?: timelines.first()
        if (previousTimingLoop.type == TimingLoopType.FINISH) return previousTimingLoop

        // The nearest loop beyond the previous one that the distance travelled has reached, at a
        // speed within the sport's threshold
        return timelines
            .filter { it.distance > previousTimingLoop.distance && it.distance <= distance }
            .minByOrNull { it.distance }
            ?.takeIf { lastGpsPassing.isSpeedValid(it, time, sport) }
    }
}
