/*
 * Sets the profile's privacy flag through the view model's profile repository and reloads settings
 * from the result, keeping the busy state on for 200 ms after the reload.
 */
package app.settings3

import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.settings.SettingsViewModel

internal class UpdateIsPrivateAction(
    private val viewModel: SettingsViewModel,
    private val isPrivate: Boolean,
) {
    suspend fun invokeSuspend() {
        viewModel.markBusy()

        val result = viewModel.profileRepository.updatePrivacy(isPrivate, null)
        viewModel.reloadSettings(result)

        delay(200)
        viewModel.clearBusy()
    }
}
