/*
 * Returns the profile service's events result, with no caching or changes.
 */
package app.repository

suspend fun ProfileRepository.retrieveEvents() = profileService.getEvents()
