/*
 * Writes the events overview and observes it as LiveData.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.MireRia

/**
 * The `events_overview` table (EventsOverviewDaoImpl): the single events overview.
 */
@Dao
interface RankingFilterDao2 {
    /**
     * REPLACE lets a new overview overwrite the stored row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun cache(overview: MireRia)

    @Query("SELECT * FROM events_overview LIMIT 1")
    fun getMireRia(): LiveData<MireRia>
}
