package app.gps

import android.location.Location
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Chosen at start from the service type: TimelineDetector for TIMELINE, DistanceDetector for
 * DISTANCE.
 */
interface PassingDetector {
    /**
     * Try to find the associated timing loop for this passing
     *
     * @param location the current location of the user that got the passing
     * @param time the time at which the passing occured for the user
     * @param lastGpsPassing information on the last received timing loop passing
     *
     * @return the timing loop that is passed by the user, null if none is found
     */
    fun findTimeline(
        location: Location,
        time: ZonedDateTime,
        lastGpsPassing: LastGpsPassing,
        distance: Double
    ): TimingLoop?
}
