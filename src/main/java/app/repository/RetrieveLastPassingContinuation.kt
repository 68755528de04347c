/*
 * Fetches the selected event's latest passings and caches only those.
 */
package app.repository

import app.event.EventSelection
import nu.veldezo.event_core.data.model.LivePassing

suspend fun LivePassingRepository.retrieveLast(): List<LivePassing> {
    val livePassings = livePassingService.getLast(EventSelection.selectedEventId)
    // Cleared first, so older passings absent from this list don't remain.
    livePassingDao.deleteAll()
    livePassingDao.insertAll(livePassings)
    return livePassings
}
