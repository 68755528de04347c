package nu.veldezo.event_core.data.db

import androidx.room.RoomDatabase
import app.cache.dao.AnonymousSettingsDao
import app.cache.dao.ContactInfoDao
import app.cache.dao.ContactInfoDao2
import app.cache.dao.EventDao
import app.cache.dao.MireRiaDao
import app.cache.dao.FavouriteEventsCacheDao
import app.cache.dao.FavouriteEventsDao
import app.cache.dao.LivePassingDao
import app.cache.dao.ListShortcutsCacheDao
import app.cache.dao.ParticipantDao
import app.cache.dao.ParticipantDao2
import app.cache.dao.PoiCacheDao
import app.cache.dao.ProfileDao
import app.cache.dao.RaceDao
import app.cache.dao.RaceDao2
import app.cache.dao.RankingCacheDao
import app.cache.dao.RankingFilterDao
import app.cache.dao.RankingFilterDao2
import app.cache.dao.RankingsCacheDao
import app.cache.dao.ShortcutDao
import app.cache.dao.TimelineDao

/**
 * Hands out one DAO per abstract property. Property names and DAO types differ, so choose a DAO by
 * its type: eventDao returns a ListShortcutsCacheDao and categoryDao returns a RaceDao.
 */
abstract class EventDatabase : RoomDatabase() {
    abstract val eventDao: ListShortcutsCacheDao

    abstract val resultDao: AnonymousSettingsDao

    abstract val mediaDao: LivePassingDao

    abstract val participantDao: ShortcutDao

    abstract val messageDao: PoiCacheDao

    abstract val categoryDao: RaceDao

    abstract val raceDao: FavouriteEventsCacheDao

    abstract val addressDao: ProfileDao

    abstract val settingsDao: ParticipantDao

    abstract val basicStatisticsDao: EventDao

    abstract val rankingCacheDao: RankingsCacheDao

    abstract val rankingFilterDao: RankingFilterDao

    abstract val scheduleDao: FavouriteEventsDao

    abstract val courseDao: TimelineDao

    abstract val timingDao: RankingCacheDao

    abstract val favoriteDao: ContactInfoDao

    /**
     * notificationDao is typed RaceDao2, which is separate from the RaceDao returned by
     * categoryDao.
     */
    abstract val notificationDao: RaceDao2

    abstract val locationDao: ContactInfoDao2

    abstract val teamDao: ParticipantDao2

    abstract val sponsorCacheDao: RankingFilterDao2

    abstract val articleCacheDao: MireRiaDao
}
