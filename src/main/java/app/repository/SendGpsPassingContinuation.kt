/*
 * Sends one GPS passing to the tracking service; any result is dropped.
 */
package app.repository

import nu.veldezo.event_core.data.model.GpsPassing

suspend fun LivePassingRepository.sendGpsPassing(gpsPassing: GpsPassing) {
    gpsTrackingService.send(gpsPassing)
}
