package app.repository

import nu.veldezo.event_core.data.model.Event

/**
 * Flips based on the flag carried by the passed event.
 */
suspend fun EventRepository.toggleFavoriteEvent(event: Event) = when {
    event.isFavorite -> removeFavoriteById(event.eventId)
    else -> addFavoriteById(event.eventId)
}
