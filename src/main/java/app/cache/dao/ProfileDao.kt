/*
 * Reads, replaces and deletes the stored profile. clear and getCurrentProfile only forward to
 * deleteAll and getProfile.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Profile

/**
 * The `profile` table (ProfileDaoImpl): the single profile of the user.
 */
@Dao
interface ProfileDao {
    /**
     * LIMIT 1 keeps the result to one row, and the LiveData re-emits whenever the profile table
     * changes.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    fun observeProfile(): LiveData<Profile>

    @Query("DELETE FROM profile")
    suspend fun deleteAll()

    suspend fun clear() = deleteAll()

    @Query("SELECT * FROM profile LIMIT 1")
    suspend fun getProfile(): Profile?

    suspend fun getCurrentProfile(): Profile? = getProfile()

    /**
     * REPLACE overwrites a row with the same key, so inserting again updates the profile.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile)
}
