/*
 * Saves, observes and deletes the cached timeline. save, timeline and clear just forward to
 * insert, observeTimeline and deleteAll.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Timeline

/**
 * The `timeline` table (TimelineDaoImpl2): the timeline of the selected event.
 */
@Dao
interface RankingsCacheDao {
    /**
     * REPLACE overwrites the row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeline: Timeline)

    suspend fun save(timeline: Timeline) = insert(timeline)

    /**
     * Only the first row is read; the LiveData holds null while the table is empty.
     */
    @Query("SELECT * FROM timeline LIMIT 1")
    fun observeTimeline(): LiveData<Timeline?>

    fun timeline(): LiveData<Timeline?> = observeTimeline()

    /**
     * Removes every stored timeline row.
     */
    @Query("DELETE FROM timeline")
    suspend fun deleteAll()

    suspend fun clear() = deleteAll()
}
