/*
 * Applies a settings switch toggle to the fragment's view model, choosing the update method by
 * action; unlisted actions do nothing. The private account switch is the only one with two paths,
 * because turning it on needs a PIN step first.
 */
package app.settings3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsSwitchHandler(private val fragment: SettingsFragment) : (SettingsSwitchAction, Boolean) -> Unit {
    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        when (action) {
            SettingsSwitchAction.NEWSLETTER -> fragment.viewModel.updateNewsletter(value)
            SettingsSwitchAction.GENERAL_UPDATES -> fragment.viewModel.updateGeneralUpdates(value)
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> fragment.viewModel.updateLiveTrackingUpdates(value)
            // With value true this only navigates to the PIN code screen and does not call
            // updatePrivate; with false it calls updatePrivate(false) at once.
            SettingsSwitchAction.PRIVATE_ACCOUNT -> if (value) ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsPinCodeFragment)) else fragment.viewModel.updatePrivate(false)
            SettingsSwitchAction.USE_GPS -> fragment.viewModel.updateTrackLocation(value)
            else -> Unit
        }
    }
}
