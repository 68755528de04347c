/*
 * Fetches a timetable for the selected event and caches it before returning it.
 */
package app.repository

import app.event.EventSelection
import app.event.model.TimetableCache

suspend fun TimetableRepository.retrieve(timetableId: Long): List<Any> {
    val timetable = timetableService.retrieve(timetableId, EventSelection.getSelectedEventId())

    // The cache row is keyed by the timetable id passed in, stored as raceId.
    timetableCacheDao.insert(TimetableCache(raceId = timetableId, items = timetable))

    return timetable
}
