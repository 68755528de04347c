/*
 * Relays a switch change to the adapter's optional onSwitchChange callback; when that callback is
 * null, nothing happens.
 */
package app.settings3

import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SwitchChangeRelay(private val callbacks: SettingsAdapter) : (SettingsSwitchAction, Boolean) -> Unit {
    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        callbacks.onSwitchChange?.invoke(action, value)
    }
}
