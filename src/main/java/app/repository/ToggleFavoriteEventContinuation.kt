/*
 * Flips an event's favourite state by its id, based on its current flag.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event

suspend fun EventRepository.toggleFavoriteEvent(event: Event) = when {
    event.is_favorite -> removeFavoriteById(event.id)
    else -> addFavoriteById(event.id)
}
