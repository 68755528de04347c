/*
 * Room database that exposes its data access objects as abstract properties, one per DAO type,
 * with no other state or methods. Callers reach every cached table only through these properties,
 * so the concrete subclass must supply each one, and adding a DAO means adding a property here.
 */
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
 * Hands out one DAO per abstract property, each named after its DAO type. The DAO names do not
 * follow the tables: eventDao is the anonymous settings cache and raceDao2 the event cache (see
 * each DAO's comment).
 */
abstract class EventDatabase : RoomDatabase() {
    abstract val anonymousSettingsDao: AnonymousSettingsDao

    abstract val contactInfoDao: ContactInfoDao

    /**
     * Paired properties such as contactInfoDao and contactInfoDao2 return distinct DAO types, so
     * the queries a caller gets depend on which property it reads.
     */
    abstract val contactInfoDao2: ContactInfoDao2

    abstract val eventDao: EventDao

    abstract val favouriteEventsCacheDao: FavouriteEventsCacheDao

    abstract val favouriteEventsDao: FavouriteEventsDao

    abstract val listShortcutsCacheDao: ListShortcutsCacheDao

    abstract val livePassingDao: LivePassingDao

    abstract val mireRiaDao: MireRiaDao

    abstract val participantDao: ParticipantDao

    abstract val participantDao2: ParticipantDao2

    abstract val poiCacheDao: PoiCacheDao

    abstract val profileDao: ProfileDao

    abstract val raceDao: RaceDao

    abstract val raceDao2: RaceDao2

    abstract val rankingCacheDao: RankingCacheDao

    abstract val rankingFilterDao: RankingFilterDao

    abstract val rankingFilterDao2: RankingFilterDao2

    abstract val rankingsCacheDao: RankingsCacheDao

    abstract val shortcutDao: ShortcutDao

    abstract val timelineDao: TimelineDao
}
