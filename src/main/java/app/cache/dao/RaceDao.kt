package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.cache.entity.RaceEntity
import nu.veldezo.event_core.data.model.Race

/**
 * The `race` table (RaceDaoImpl): the races of the selected event.
 */
@Dao
interface RaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(races: List<Race>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRace(race: Race)

    suspend fun insert(race: Race) = insertRace(race)

    /**
     * A race not stored yet is inserted. A stored one is left alone with skipIfExists, replaced
     * with replace, and otherwise only gets the columns of RaceEntity updated.
     */
    suspend fun saveRace(skipIfExists: Boolean, replace: Boolean, race: Race) {
        when {
            findRaceById(race.id) == null -> insertRace(race)
            skipIfExists -> Unit
            replace -> insertRace(race)
            else -> updateRace(RaceEntity(race))
        }
    }

    suspend fun saveRaces(skipIfExists: Boolean, replace: Boolean, races: List<Race>) {
        races.forEach { saveRace(skipIfExists, replace, it) }
    }

    suspend fun insertAll(replace: Boolean, allowDuplicates: Boolean, races: List<Race>) =
        saveRaces(!allowDuplicates, replace, races)

    /**
     * Writes the races; a race already stored keeps its stored timelines or start time when they
     * are not to be overridden.
     */
    suspend fun insertRaces(races: List<Race>, overrideTimelines: Boolean = true, overrideTimes: Boolean = true) {
        races.forEach { race ->
            val stored = if (overrideTimelines && overrideTimes) null else findRaceById(race.id)
            insertRace(
                if (stored == null) race else race.copy(
                    timelines = if (overrideTimelines) race.timelines else stored.timelines,
                    start = if (overrideTimes) race.start else stored.start,
                )
            )
        }
    }

    @Query("DELETE FROM race WHERE id NOT IN (:ids)")
    suspend fun deleteRacesNotIn(ids: List<Long>)

    @Query("DELETE FROM race WHERE id IN (:raceId)")
    suspend fun deleteByIds(raceId: List<Long>)

    @Update(entity = Race::class)
    suspend fun updateRace(race: RaceEntity): Int

    @Query("SELECT * FROM race ORDER BY distance DESC")
    suspend fun getAllRaces(): List<Race>

    @Query("SELECT * FROM race ORDER BY distance DESC")
    fun observeRaces(): LiveData<List<Race>>

    fun observeAll(): LiveData<List<Race>> = observeRaces()

    @Query("SELECT * FROM race WHERE id=:id")
    fun observeRace(id: Long): LiveData<Race?>

    fun observe(id: Long): LiveData<Race?> = observeRace(id)

    @Query("SELECT * FROM race WHERE id=:id")
    suspend fun findRaceById(id: Long): Race?

    suspend fun getRace(id: Long): Race = findRaceById(id)!!

    suspend fun getRaces(): List<Race> = getAllRaces()

    @Query("DELETE FROM race")
    suspend fun deleteAll()

    suspend fun clear() = deleteAll()
}
