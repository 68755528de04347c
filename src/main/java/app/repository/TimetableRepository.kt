package app.repository

import app.api.TimetableService
import app.cache.dao.TimetableCacheDao
import app.ext.apiCall

/**
 * Pairs the timetable service with its cache DAO for extension functions.
 */
class TimetableRepository(
    val timetableService: TimetableService,
    val timetableCacheDao: TimetableCacheDao,
) {
    /** A race's timetable, stored; see the retrieve extension. */
    suspend fun retrieveTimetable(raceId: Long) = apiCall { retrieve(raceId) }
}
