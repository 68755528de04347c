/*
 * Stores and looks up cached ranking results for a ranking and event pair. getRankingsCache only
 * forwards to getRankingCache.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.RankingsCache

/**
 * The `rankings_cache` table (RankingCacheDaoImpl): the last results of each ranking, per event.
 */
@Dao
interface RankingCacheDao {
    /**
     * REPLACE overwrites the row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: RankingsCache)

    /**
     * Empties the whole table across all events.
     */
    @Query("DELETE FROM rankings_cache")
    suspend fun deleteAll()

    /**
     * Both ids must match; null comes back when no row exists for the pair.
     */
    @Query("SELECT * FROM rankings_cache WHERE rankingId=:rankingId AND eventId=:eventId LIMIT 1")
    suspend fun getRankingCache(rankingId: Long, eventId: Long): RankingsCache?

    suspend fun getRankingsCache(rankingId: Long, eventId: Long): RankingsCache? =
        getRankingCache(rankingId, eventId)
}
