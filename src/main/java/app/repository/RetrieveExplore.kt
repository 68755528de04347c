/*
 * Fetches explore content from the event service for the currently selected event.
 */
package app.repository

import app.event.EventSelection

suspend fun EventRepository.retrieveExplore() =
    eventService.getExplore(EventSelection.getSelectedEventId())
