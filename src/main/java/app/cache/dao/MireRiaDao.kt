/*
 * Declares Room access to timetable_cache: insert overwrites a conflicting row through REPLACE,
 * and observeByRaceId emits one matching row for a race id or null, which observeTimetable
 * forwards unchanged.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.TimetableCache

/**
 * The `timetable_cache` table (TimetableDaoImpl), keyed by race id.
 */
@Dao
interface MireRiaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: TimetableCache)

    @Query("SELECT * FROM timetable_cache WHERE raceId=:raceId LIMIT 1")
    fun observeByRaceId(raceId: Long): LiveData<TimetableCache?>

    fun observeTimetable(raceId: Long): LiveData<TimetableCache?> = observeByRaceId(raceId)
}
