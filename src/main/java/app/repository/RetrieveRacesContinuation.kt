/*
 * Replaces cached copies of an event's races with fresh ones, deleting by id before inserting.
 */
package app.repository

import nu.veldezo.event_core.data.model.Race

suspend fun RaceRepository.retrieveRaces(eventId: Long): List<Race> {
    val races = raceService.getRaces(eventId)
    raceDao.deleteByIds(races.map { it.id })
    raceDao.insertAll(replace = true, allowDuplicates = true, races)
    return races
}
