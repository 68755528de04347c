package app.repository

import app.api.TimetableService
import app.cache.dao.TimetableCacheDao

/**
 * Pairs the timetable service with its cache DAO for extension functions.
 */
class TimetableRepository(
    val timetableService: TimetableService,
    val timetableCacheDao: TimetableCacheDao,
)
