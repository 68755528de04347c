package app.repository

import androidx.lifecycle.LiveData
import app.cache.dao.RaceDao
import app.cache.dao.ShortcutDao
import app.event.EventSelection
import app.ext.apiCall
import app.api.RaceService
import app.event.model.ParticipantStats
import app.repository.retrieveRaces as fetchRaces
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import resource.Result

/**
 * Repository for retrieving and caching race data
 */
class RaceRepository(
    val raceService: RaceService,
    val raceDao: RaceDao,
    val poiCacheDao: ShortcutDao
) {

    suspend fun clearCache() {
        raceDao.clear()
        poiCacheDao.clear()
    }

    fun observeRace(raceId: Long): LiveData<Race?> =
        raceDao.observe(raceId)

    fun observeRaces(): LiveData<List<Race>> =
        raceDao.observeAll()

    suspend fun loadRace(raceId: Long): Race =
        raceDao.getRace(raceId)

    suspend fun retrieveRace(raceId: Long): Result<Race> =
        apiCall {
            // The event id comes from the current selection; the race is stored only after a
            // successful fetch.
            raceService.getRace(raceId, eventId = EventSelection.selectedEventId)
                .also { raceDao.insert(it) }
        }

    suspend fun retrieveRacesWithRoute(
        id: Long = EventSelection.selectedEventId,
        withTimelines: Boolean = true
    ): Result<List<Race>> {
        // For example, withTimelines true asks for "route,timelines", false asks for "route" only.
        val expand = if (withTimelines) "route,timelines" else "route"
        return apiCall {
            raceService.getRaces(id, expand = expand).also {
                // With timelines, rows with the returned ids are deleted first, so each returned
                // race is written fresh.
                if (withTimelines) raceDao.deleteByIds(raceId = it.map { it.id })
                // Without timelines in the response, the insert is told to keep stored timelines
                // but overwrite times.
                if (withTimelines) raceDao.insertRaces(it) else raceDao.insertRaces(it, overrideTimelines = false, overrideTimes = true)
            }
        }
    }

    suspend fun retrievePois(
        raceId: Long,
    ) = apiCall {
        // POIs are cached under the race id passed in.
        raceService.getPois(raceId, eventId = EventSelection.selectedEventId)
            .also { poiCacheDao.insert(PoiCache(raceId = raceId, pois = it)) }
    }

    /** The name the share-result screen and the tracking map refresh a race by. */
    suspend fun fetchRace(raceId: Long) = retrieveRace(raceId)

    /** The names the explore page and the programme call [retrieveRacesWithRoute] by. */
    suspend fun loadRace() = retrieveRacesWithRoute()

    suspend fun refreshRaces() = retrieveRacesWithRoute()

    /** The name the ranking screen reads [raceDao] by. */
    val cache: RaceDao get() = raceDao

    /** The races of the selected event, stored; see the retrieveRaces extension. */
    suspend fun retrieveRaces() = apiCall { fetchRaces(EventSelection.selectedEventId) }

    suspend fun refreshRace(raceId: Long) = retrieveRace(raceId)

    /**
     * The participant's progress in the race now, with the race's state.
     */
    suspend fun retrieveParticipant(participant: Participant, race: Race): Result<Pair<ParticipantStats?, RaceState?>> =
        apiCall { participant.progressAt() to race.state }

    /** The first page of a race's participants (of every race when raceId is null). */
    suspend fun retrieveParticipants(raceId: Long?) = apiCall {
        if (raceId == null) raceService.getEventParticipants(EventSelection.selectedEventId)
        else raceService.getParticipants(raceId, EventSelection.selectedEventId)
    }

    suspend fun retrieveParticipantsWithUrl(url: String) = raceService.getParticipantsWithUrl(url)



    // The names the tracking map reads races under.
    fun getRace(raceId: Long): LiveData<Race?> = observeRace(raceId)

    fun getRaces(): LiveData<List<Race>> = observeRaces()
}
