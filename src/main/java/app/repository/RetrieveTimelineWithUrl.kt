/*
 * Forwards the optional URL to the timeline service and returns its result.
 */
package app.repository

suspend fun TimelineRepository.retrieveWithUrl(url: String?) =
    timelineService.retrieveWithUrl(url)
