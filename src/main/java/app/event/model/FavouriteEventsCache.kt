/*
 * Holds favourite events under an id, defaulting to -1 and empty.
 */
package app.event.model

import nu.veldezo.event_core.data.model.Event

data class FavouriteEventsCache(
    val id: Int = -1,
    val events: List<Event> = emptyList()
)
