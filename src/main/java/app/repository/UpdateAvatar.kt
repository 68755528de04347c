/*
 * Uploads avatar bytes, then saves and returns the profile the service sends back.
 */
package app.repository

import app.event.EventSelection
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ProfileRepository.updateAvatar(avatarBytes: ByteArray): Profile {
    val data = avatarBytes.toRequestBody("image/*".toMediaTypeOrNull())

    // With no selected event, the upload call leaves out the event id.
    val profile = if (!EventSelection.hasSelectedEvent()) {
        profileService.updateAvatar(data)
    } else {
        profileService.updateAvatar(data, EventSelection.getSelectedEventId())
    }

    save(profile)

    return profile
}
