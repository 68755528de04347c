/*
 * Holds one ranking's paged results for an event, by default the selected event.
 */
package app.event.model

import app.event.EventSelection
import nu.veldezo.event_core.data.model.RankingPagedCollection

data class RankingsCache(
    val eventId: Long = EventSelection.selectedEventId,
    val rankingId: Long,
    val rankings: RankingPagedCollection
)
