/*
 * Runs logout in the view model's coroutine scope and marks the screen busy around the call.
 */
package app.settings3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import session.SessionManager

/**
 * Logs out the current account
 */
internal fun SettingsViewModel.logout() = viewModelScope.launch {
    markBusy()

    // With no handler set, the logout is skipped, but busy is still cleared.
    SessionManager.handler?.logout(false)

    clearBusy()
}
