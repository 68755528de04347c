package app.gps

import android.location.Location
import nu.veldezo.event_core.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import java.time.ZonedDateTime
import kotlin.math.min
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType

/**
 * Detector for [Type.TIMELINE], which looks for the next timeline
 * near the current location along the path
 */
class TimelineDetector(
    val sport: Sport,
    // Contains the path of the race
    val path: List<LatLng>,
    private val timelines: List<TimingLoop>
) : PassingDetector {

    /**
     * In a timeline based tracking state, it's only possible to get a timeline when it's based on
     * the users current location
     */
    override fun findTimeline(
        location: Location,
        time: ZonedDateTime,
        lastGpsPassing: LastGpsPassing,
        distance: Double
    ): TimingLoop? {
        val accuracy = LocationUtils.accuracyRange(location)
        // Find the index of the last passed timing loop
        val lastPassedTimingLoopIndex = lastGpsPassing.timeline?.pathIndex ?: 0

        // Drop all passed timing loops from the path
        val remainingPath = path.drop(lastPassedTimingLoopIndex + 1)

        // Only try to find a timeline if the location is within range of the path
        val locationInRangeOfPath = remainingPath.any { pathLatLng ->
            val distanceToPathPoint = location.distanceTo(LocationUtils.toLocation(pathLatLng))
            // A path point counts as near when within the accuracy range, capped at 250, since
            // distanceTo measures metres.
            distanceToPathPoint <= min(accuracy, 250.0F)
        }
        // With no previous passing the index is 0, so even the first path point is dropped; an
        // empty remaining path always fails this check.
        if (
            !locationInRangeOfPath
        ) {
            timber.log.Timber.d("Location too far from path. Ignoring.")
            return null // Ignore timelines since user is not even in range.
        }

        timber.log.Timber.d("Looking for timeline within accuracy range of $accuracy")

        if (timelines.isEmpty()) {
            timber.log.Timber.d("No timelines in list. Returning null.")
            return null
        }

        // If there is no previous timeline in lastPassing, start from the first timeline
        val previousTimingLoop = lastGpsPassing.timeline ?: timelines.first()

        // While the service keeps running after a FINISH passing, every later location returns
        // that same FINISH loop.
        if (previousTimingLoop.type == TimingLoopType.FINISH) {
            timber.log.Timber.d("Previous timeline is FINISH, but service wasn't stopped. Return previous timeline again to trigger backend call.")
            return previousTimingLoop
        }
        // Only loops strictly beyond the previous loop's distance qualify, taken in list order, so
        // the first one in range with a valid speed wins. With no previous passing, the first
        // timeline is the reference and is never returned here.
        return timelines
            .filter { it.distance > previousTimingLoop.distance }
            .firstOrNull { timingLoop ->
                location.distanceTo(LocationUtils.toLocation(timingLoop.latLng())) <= accuracy && run {
                    timber.log.Timber.d("Timeline ${timingLoop.name} is within allowed range, check if speed is valid.")
                    lastGpsPassing.isSpeedValid(
                        timingLoop,
                        time,
                        sport
                    ).also { speedIsValid ->
                        if (speedIsValid) {
                            timber.log.Timber.d("Speed is valid.")
                        } else {
                            timber.log.Timber.d("Speed is invalid.")
                        }
                    }
                }
            } // Speed should be within threshold
            .also {
                if (it == null) timber.log.Timber.d("No timeline found within allowed range of $accuracy.")
            }
    }
}
