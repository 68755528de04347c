package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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

    /** The stored query parameters of a ranking's filter, empty when none is stored. */
    fun getFilters(rankingId: Long): LiveData<Map<String, String>> =
        observeFilter(rankingId).map { it?.parameters ?: emptyMap() }

    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId LIMIT 1")
    suspend fun getFilter(rankingId: Long): RankingFilter?
}
