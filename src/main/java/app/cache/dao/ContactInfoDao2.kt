package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.ListShortcutsCache

/**
 * The `list_shortcuts_cache` table (ListShortcutsDaoImpl), keyed by event id.
 */
@Dao
interface ContactInfoDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: ListShortcutsCache)

    @Query("SELECT * FROM list_shortcuts_cache WHERE eventId=:eventId LIMIT 1")
    fun observeByEventId(eventId: Long): LiveData<ListShortcutsCache?>

    /** The list screen's form: it reads the row as present (it is null until the first fetch lands). */
    @Suppress("UNCHECKED_CAST")
    fun observe(eventId: Long): LiveData<ListShortcutsCache> = observeByEventId(eventId) as LiveData<ListShortcutsCache>

    fun observeShortcuts(eventId: Long): LiveData<ListShortcutsCache?> = observeByEventId(eventId)
}
