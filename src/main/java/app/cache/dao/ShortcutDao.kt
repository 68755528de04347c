/*
 * Room access to cached points of interest: a row is written whole, read for one race and event as
 * LiveData, and the whole table can be wiped.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.PoiCache

/**
 * The `poi_cache` table (PoiCacheDaoImpl): the points of interest of each race, per event.
 */
@Dao
interface ShortcutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: PoiCache)

    /**
     * LIMIT 1 returns a single row even if several match; the LiveData holds null while none
     * exists and updates when the table changes.
     */
    @Query("SELECT * FROM poi_cache WHERE raceId = :raceId AND eventId = :eventId LIMIT 1")
    fun observePoiCache(raceId: Long, eventId: Long): LiveData<PoiCache?>

    fun getPoiCache(raceId: Long, eventId: Long): LiveData<PoiCache?> = observePoiCache(raceId, eventId)

    @Query("DELETE FROM poi_cache")
    suspend fun clear()
}
