package app.repository

import app.cache.dao.TimelineDao
import app.core.TimelineService
import app.event.EventSelection
import app.ext.apiCall

/**
 * Timeline repository
 */
class TimelineRepository(
    private val timelineDao: TimelineDao,
    private val timelineService: TimelineService
) {
    /**
     * Retrieve timeline
     */
    suspend fun retrieveTimeline() = apiCall {
        // The timeline is saved only when the fetch succeeds, then returned unchanged.
        timelineService.getTimeline(EventSelection.getSelectedEventId()).also {
            timelineDao.save(it)
        }
    }
}
