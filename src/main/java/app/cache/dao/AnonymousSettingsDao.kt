package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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

    /** The detail sheet's form: the row once present (Room gives null until the fetch lands). */
    fun observe(id: Long): LiveData<Shortcut> = MediatorLiveData<Shortcut>().apply {
        addSource(getShortcut(id)) { if (it != null) value = it }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shortcut: Shortcut)
}
