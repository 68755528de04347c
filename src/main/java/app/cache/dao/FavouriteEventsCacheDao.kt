package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Ranking

/**
 * The `ranking` table (RankingDaoImpl): the rankings of each race.
 */
@Dao
interface FavouriteEventsCacheDao {
    @Query("SELECT * FROM ranking WHERE id=:id")
    fun getRanking(id: Long): LiveData<Ranking?>

    fun observeRanking(id: Long): LiveData<Ranking?> = getRanking(id)

    @Query("DELETE FROM ranking WHERE race_id=:raceId")
    suspend fun deleteRanking(raceId: Long)

    /** The rankings endpoint is asked per race, so its id keys the delete. */
    suspend fun deleteByEventId(raceId: Long) = deleteRanking(raceId)

    @Query("SELECT * FROM ranking WHERE race_id=:raceId")
    suspend fun getRankings(raceId: Long): List<Ranking>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRankings(rankings: List<Ranking>)

    suspend fun insertAll(rankings: List<Ranking>) = insertRankings(rankings)

    @Query("DELETE FROM ranking")
    suspend fun clear()
}
