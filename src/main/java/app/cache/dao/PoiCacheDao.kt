/*
 * Room access to the notification cache: inserts overwrite conflicting rows, reads are observed
 * per event, and clearing empties the table.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.NotificationsCache

/**
 * The `notifications_cache` table (NotificationsCacheDaoImpl), keyed by event id.
 */
@Dao
interface PoiCacheDao {
    /**
     * A conflict on the entity's key replaces the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: NotificationsCache)

    /**
     * Emits null while no row matches, and re-emits when the table changes.
     */
    @Query("SELECT * FROM notifications_cache WHERE eventId = :eventId LIMIT 1")
    fun getNotificationsCache(eventId: Long): LiveData<NotificationsCache?>

    /**
     * Deletes every row, whatever its event.
     */
    @Query("DELETE FROM notifications_cache")
    suspend fun clear()
}
