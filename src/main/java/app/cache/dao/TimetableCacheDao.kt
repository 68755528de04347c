package app.cache.dao

/** The timetable cache DAO under the name TimetableRepository gives it. */
typealias TimetableCacheDao = MireRiaDao
