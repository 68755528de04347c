package app.repository

import app.api.TimelineService
import app.cache.dao.RankingsCacheDao
import app.event.EventSelection
import app.ext.apiCall

/**
 * Timeline repository. The vals are public so extension functions such as retrieveWithUrl, and
 * the global cache helper, reach them.
 */
class TimelineRepository(
    val timelineDao: RankingsCacheDao,
    val timelineService: TimelineService,
) {
    /**
     * Retrieve timeline
     */
    suspend fun retrieveTimelineWithUrl(url: String?) = retrieveWithUrl(url)

    suspend fun retrieveTimeline() = apiCall {
        // The timeline is saved only when the fetch succeeds, then returned unchanged.
        timelineService.getTimeline(EventSelection.getSelectedEventId()).also {
            timelineDao.save(it)
        }
    }
}
