package app.repository

import android.util.Base64

/**
 * Retrieve all events with filter
 */
suspend fun EventRepository.retrieveAllWithFilter(filter: String?) =
    eventService.getAllWithFilter(filter?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) })
