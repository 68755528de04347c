/*
 * Passes the optional query unchanged to the event service and returns its result.
 */
package app.repository

suspend fun EventRepository.retrieveEventsForQuery(query: String?) =
    eventService.retrieveForQuery(query)
