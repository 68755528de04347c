/*
 * Replaces the cached rankings of an event with those fetched, and returns them.
 */
package app.repository

import app.event.EventSelection
import nu.veldezo.event_core.data.model.Ranking

suspend fun RankingRepository.retrieveRankings(eventId: Long): List<Ranking> {
    // Sends both the given id and the selected event's id.
    val rankings = rankingService.getRankings(eventId, EventSelection.selectedEventId)
    rankingsDao.deleteByEventId(eventId)
    rankingsDao.insertAll(rankings)
    return rankings
}
