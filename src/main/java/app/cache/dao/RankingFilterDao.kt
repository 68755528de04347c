package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The `ranking_filter` table (RankingFilterDaoImpl): the filter chosen for each ranking.
 */
@Dao
interface RankingFilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filter: RankingFilter)

    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId LIMIT 1")
    fun observeFilter(rankingId: Long): LiveData<RankingFilter?>

    fun getFilters(rankingId: Long): LiveData<RankingFilter?> = observeFilter(rankingId)

    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId LIMIT 1")
    suspend fun getFilter(rankingId: Long): RankingFilter?
}
