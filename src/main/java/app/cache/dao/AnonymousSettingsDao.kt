package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The `shortcuts` table (ShortcutDaoImpl); one row per shortcut id.
 */
@Dao
interface AnonymousSettingsDao {
    @Query("SELECT * FROM shortcuts WHERE id=:id LIMIT 1")
    fun getShortcut(id: Long): LiveData<Shortcut?>

    /** The detail sheet's form: it reads the row as present (it is null until the fetch lands). */
    @Suppress("UNCHECKED_CAST")
    fun observe(id: Long): LiveData<Shortcut> = getShortcut(id) as LiveData<Shortcut>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shortcut: Shortcut)
}
