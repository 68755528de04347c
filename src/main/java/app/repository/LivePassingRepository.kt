package app.repository

import app.cache.dao.LivePassingDao
import app.api.GpsTrackingService2
import app.api.LivePassingService

/**
 * Fields are public so the extension functions here can reach them.
 */
class LivePassingRepository(
    val livePassingDao: LivePassingDao,
    val livePassingService: LivePassingService,
    val gpsTrackingService: GpsTrackingService2,
)
