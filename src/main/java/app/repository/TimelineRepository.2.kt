package app.repository

import app.cache.dao.TimelineDao
import app.service.TimelineService

/**
 * Pairs the timeline DAO with its service; extension functions add the operations.
 */
class TimelineRepository(
    val timelineDao: TimelineDao,
    val timelineService: TimelineService,
)
