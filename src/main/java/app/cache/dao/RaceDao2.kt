package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Event

/**
 * The `event` table (EventDaoImpl): the events seen in lists, overviews and favourites.
 */
@Dao
interface RaceDao2 {
    @Query("SELECT * FROM event WHERE id = :id")
    suspend fun getEvent(id: Long): Event

    @Query("SELECT * FROM event")
    fun getEvents(): LiveData<List<Event>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<Event>)

    suspend fun insertAll(events: List<Event>) = insertEvents(events)

    /** One cached event as it changes; null while it is not cached. */
    fun observeEvent(id: Long): LiveData<Event?> = getEvents().map { events -> events.firstOrNull { it.id == id } }

    @Query("DELETE FROM event WHERE is_favorite = 1 AND id NOT IN (:ids)")
    suspend fun deleteFavoritesExcept(ids: List<Long>)
}
