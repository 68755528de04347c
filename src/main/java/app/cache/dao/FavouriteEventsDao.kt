/*
 * Declares Room access to the favourite events cache row: an insert that replaces on conflict with
 * a save alias, plus reads of the first row both as LiveData and as a suspend call.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.event.model.FavouriteEventsCache
import nu.veldezo.event_core.data.model.Event

/**
 * The `favourite_events_cache` table (FavouriteEventsDaoImpl): a single row with the list of
 * favourite events.
 */
@Dao
interface FavouriteEventsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: FavouriteEventsCache)

    suspend fun saveFavouriteEvents(entry: FavouriteEventsCache) = insert(entry)

    @Query("SELECT * FROM favourite_events_cache LIMIT 1")
    fun observeCache(): LiveData<FavouriteEventsCache?>

    /**
     * When no row exists or its events are null, orEmpty turns the result into an empty list, so
     * observers never receive null.
     */
    fun getAllFavourites(): LiveData<List<Event>> = observeCache().map { it?.events.orEmpty() }

    @Query("SELECT * FROM favourite_events_cache LIMIT 1")
    suspend fun getCache(): FavouriteEventsCache?

    suspend fun getFavouriteEvents(): FavouriteEventsCache? = getCache()
}
