/*
 * Builds a GpsPassing from the timing loop's id, the passing id and the time, and sends it through
 * the tracking service's passing repository; the service handles the loop only once the call
 * returns data.
 */
package app.gps

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.sendGpsPassing
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsPassing
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class GpsPassingSender(
    private val timeline: TimingLoop,
    private val gpsPassingId: Long,
    private val time: ZonedDateTime,
    private val gpsService: GpsTrackingService
) {
    /**
     * Send the passing and handle the timeline when it was sent
     */
    suspend fun send() {
        // Create the GPS passing
        val anonymousGpsPassing =
            GpsPassing(timeline.id, gpsPassingId, time)

        val response =
            apiCall { gpsService.passingRepository.sendGpsPassing(anonymousGpsPassing) }
        // If dataOrNull is null, handleTimingLoop is skipped, so the service does not act on this
        // loop.
        response.dataOrNull.let {
            if (it != null) {
                gpsService.handleTimingLoop(timeline)
            }
        }
    }

}
