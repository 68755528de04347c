/*
 * Declares the Room queries for live passings: a delete by chip and race, a full clear, a batch
 * insert that replaces clashing rows, and a per-race read as LiveData that is refreshed after
 * writes.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

/**
 * The `live_passing` table (LivePassingDaoImpl): the last passing of each chip in each race.
 */
@Dao
interface LivePassingDao {
    @Query("DELETE FROM live_passing WHERE chip_code = :chipCode AND race_id = :raceId")
    suspend fun deleteByChipCodeAndRace(chipCode: String?, raceId: Long)

    @Query("DELETE FROM live_passing")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(passings: List<LivePassing>)

    @Query("SELECT * FROM live_passing WHERE race_id = :raceId")
    fun getByRace(raceId: Long): LiveData<List<LivePassing>>
}
