package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The `sponsor_category` table (SponsorCategoryDaoImpl): the sponsor categories of the selected
 * event.
 */
@Dao
interface ListShortcutsCacheDao {
    @Query("DELETE FROM sponsor_category")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<SponsorCategory>)
}
