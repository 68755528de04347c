/*
 * Saves the general updates flag in the view model's scope, choosing the backend by account state,
 * then reloads settings from the result.
 */
package app.settings3

import androidx.lifecycle.viewModelScope
import app.ext.apiCall
import config.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.SettingsViewModel

/**
 * Update general updates setting
 */
internal fun SettingsViewModel.updateGeneralUpdates(updates: Boolean) = viewModelScope.launch {
    markBusy()

    // Anonymous users save through the config repository, and other users save only when logged
    // in. A user who is neither anonymous nor logged in saves nothing but still sees the busy
    // state.
    if (!AppConfig.isAnonymous()) {
        if (AppConfig.isLoggedIn())
            reloadSettings(profileRepository.updateProfile(
                mapOf("event_settings" to mutableMapOf("general_updates" to updates))))
    } else {
        reloadSettings(apiCall {
            configRepository.updateAnonymousSettings(
                mapOf("general_updates" to updates)
            )
        })
    }

    // Busy stays set for 200 ms after the save returns.
    delay(200)

    clearBusy()
}
