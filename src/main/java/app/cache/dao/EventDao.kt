/*
 * Keeps anonymous settings rows per eventId through Room. Every write ends in insert, so
 * putSettings and setSettings act the same, replacing a row whose key clashes. getSettings
 * suspends for one value and observeSettings streams it; both give null when no row exists.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.AnonymousSettings

/**
 * The `anonymous_settings` table (SettingsDaoImpl): the event settings of a user without a
 * profile, one row per event.
 */
@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: AnonymousSettings)

    suspend fun putSettings(settings: AnonymousSettings) = insert(settings)

    suspend fun setSettings(settings: AnonymousSettings) = insert(settings)

    @Query("SELECT * FROM anonymous_settings WHERE eventId = :eventId LIMIT 1")
    suspend fun getSettings(eventId: Long): AnonymousSettings?

    @Query("SELECT * FROM anonymous_settings WHERE eventId = :eventId LIMIT 1")
    fun observeSettings(eventId: Long): LiveData<AnonymousSettings?>

    @Query("DELETE FROM anonymous_settings")
    suspend fun deleteAll()

    /**
     * Empties the table for every event, not just one.
     */
    suspend fun clear() = deleteAll()
}
