package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.EventFilter

/**
 * The `event_filter` table (EventFilterDaoImpl): the single filter of the events map and list.
 */
@Dao
interface ParticipantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filter: EventFilter)

    @Query("SELECT * FROM event_filter LIMIT 1")
    fun getFilter(): LiveData<EventFilter?>
}
