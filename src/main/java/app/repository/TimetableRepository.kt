package app.repository

import app.cache.dao.TimetableCacheDao
import app.service.TimetableService

/**
 * Pairs the timetable service with its cache DAO for extension functions.
 */
class TimetableRepository(
    val timetableService: TimetableService,
    val timetableCacheDao: TimetableCacheDao,
)
