package app.repository

import app.cache.dao.LivePassingDao
import app.api.GpsTrackingService2
import app.api.LivePassingService
import nu.veldezo.event_core.data.model.GpsPassing

/**
 * Fields are public so the extension functions here can reach them.
 */
class LivePassingRepository(
    val livePassingDao: LivePassingDao,
    val livePassingService: LivePassingService,
    val gpsTrackingService: GpsTrackingService2,
) {
    /** The passings cache, under the name the tracking map reads it by. */
    val dao: LivePassingDao get() = livePassingDao

    /** The sender of GPS passings, under the name the tracking map calls it by. */
    val api: LivePassingRepository get() = this

    suspend fun sendGpsPassing(gpsPassing: GpsPassing) = gpsTrackingService.send(gpsPassing)

    /** [retrieveLast] as a result, as the live map polls it. */
    suspend fun retrieveLastPassings() = app.ext.apiCall { retrieveLast() }
}
