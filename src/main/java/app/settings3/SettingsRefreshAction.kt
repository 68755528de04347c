/*
 * Zero-argument callback that asks the fragment's main view model to refresh the push token.
 */
package app.settings3

import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsRefreshAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.updatePushToken()
    }
}
