/*
 * Declares Room access to the participant table: lookups by id, once or as LiveData, a batch
 * lookup by ids, and LiveData lists of followed participants sorted by `order`, optionally for one
 * race. insert and insertAll overwrite conflicting rows through REPLACE, while update only changes
 * a row that already exists.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nu.veldezo.event_core.data.model.Participant

/**
 * The `participant` table (ParticipantDaoImpl): participants seen in lists, rankings and the
 * followed ones, keyed by id.
 */
@Dao
interface ParticipantDao2 {
    @Query("SELECT * FROM participant WHERE id = :id")
    fun observeParticipant(id: Long): LiveData<Participant>

    @Query("SELECT * FROM participant WHERE id = :id")
    suspend fun getParticipant(id: Long): Participant?

    @Query("SELECT * FROM participant WHERE id IN (:ids)")
    suspend fun fetchByIds(ids: List<Long>): List<Participant>

    @Query("SELECT * FROM participant WHERE is_following = 1 ORDER BY `order`")
    fun observeFollowedParticipants(): LiveData<List<Participant>>

    /**
     * Same LiveData as observeFollowedParticipants, under a second name.
     */
    fun participants(): LiveData<List<Participant>> = observeFollowedParticipants()

    /**
     * Adds race_id to the followed filter, so it returns a subset of observeFollowedParticipants
     * with the same ordering.
     */
    @Query("SELECT * FROM participant WHERE is_following = 1 AND race_id = :raceId ORDER BY `order`")
    fun getByRace(raceId: Long): LiveData<List<Participant>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participant: Participant)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(participants: List<Participant>)

    @Update
    suspend fun update(participant: Participant)

    /** Like insert, but a participant already stored keeps its order. */
    suspend fun save(participant: Participant) =
        insert(participant.copy(order = getParticipant(participant.id)?.order))

    @Query("DELETE FROM participant")
    suspend fun clear()
}
