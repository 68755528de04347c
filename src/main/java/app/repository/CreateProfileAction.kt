/*
 * Creates a profile through the service, tied to the selected event when one exists, then removes
 * the stored "unique_identifier" preference, clears cached settings, saves the profile and returns
 * it as loaded state.
 */
package app.repository

import config.AppConfig
import app.event.EventSelection
import app.profile.ProfileState

class CreateProfileAction(
    private val repository: ProfileRepository,
    private val data: Map<String, Any>
) {

    suspend operator fun invoke(): ProfileState {
        // If the service call throws, none of the later clearing or saving steps run.
        val profile = if (EventSelection.hasSelectedEvent) {
            repository.profileService.createProfileForEvent(data, EventSelection.selectedEventId)
        } else {
            repository.profileService.createProfile(data)
        }

        AppConfig.shouldBackupPreferences.edit().remove("unique_identifier").apply()

        repository.settingsDao.clear()
        repository.save(profile)

        return ProfileState.ProfileLoaded(profile)
    }
}
