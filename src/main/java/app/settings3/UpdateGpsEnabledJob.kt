/*
 * Saves the GPS flag through the profile repository, reloads settings from the result and keeps
 * the busy state for another 200 ms.
 */
package app.settings3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.SettingsViewModel

/**
 * Update GPS setting
 */
internal fun SettingsViewModel.updateGpsEnabled(enabled: Boolean) = viewModelScope.launch {
    markBusy()
    reloadSettings(profileRepository.updateGpsEnabled(enabled))
    delay(200)
    clearBusy()
}
