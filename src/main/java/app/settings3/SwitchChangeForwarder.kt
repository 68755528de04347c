/*
 * Passes a switch change on to the adapter's onSwitchChange callback, if one is set; with none set
 * the change is dropped.
 */
package app.settings3

import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SwitchChangeForwarder(private val callbacks: SettingsAdapter) : (SettingsSwitchAction, Boolean) -> Unit {
    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        callbacks.onSwitchChange?.invoke(action, value)
    }
}
