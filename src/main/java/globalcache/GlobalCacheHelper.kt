package globalcache

import app.repository.ContactRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimelineRepository

class GlobalCacheHelper(
    private val userCache: ProfileRepository,
    private val eventCache: TimelineRepository,
    private val sessionCache: RaceRepository,
    private val resultCache: ParticipantsRepository,
    private val routeCache: RankingRepository,
    private val splitCache: NotificationsRepository,
    private val preferenceCache: ContactRepository,
) {
    /**
     * Clear every cache except the user cache, then run [block] if given.
     */
    suspend fun clearCacheFull(block: (suspend () -> Unit)?) {
        // Profile data is kept here, unlike clearCacheLogout; block runs only after all six clears
        // finish.
        eventCache.timelineDao.clear()
        sessionCache.clearCache()
        resultCache.participantDao.clear()
        routeCache.rankingsDao.clear()
        splitCache.notificationDao.clear()
        preferenceCache.contactInfoDao.clear()
        // A null block skips the callback; if any clear above throws, block never runs.
        block?.invoke()
    }

    /**
     * Clear every cache, including the user cache.
     */
    suspend fun clearCacheLogout() {
        // Profile is cleared first; the remaining steps match clearCacheFull, without any
        // callback.
        userCache.profileDao.clear()
        eventCache.timelineDao.clear()
        sessionCache.clearCache()
        resultCache.participantDao.clear()
        routeCache.rankingsDao.clear()
        splitCache.notificationDao.clear()
        preferenceCache.contactInfoDao.clear()
    }

    /** clearCacheFull under the name the timeline calls it by before it selects another event. */
    suspend fun execute(block: (suspend () -> Unit)?) = clearCacheFull(block)
}
