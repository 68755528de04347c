/*
 * Unlinks the start number for the selected event, then saves and returns the updated profile.
 */
package app.repository

import app.event.EventSelection
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileRepository.unlinkStartNumber(): Profile {
    val profile = profileService.unlinkStartNumber(EventSelection.getSelectedEventId())

    save(profile)

    return profile
}
