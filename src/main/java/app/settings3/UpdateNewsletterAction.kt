/*
 * Saves the newsletter choice via the profile repository and reloads settings from the returned
 * result. It holds the busy state 200 ms longer before clearing it.
 */
package app.settings3

import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.settings.SettingsViewModel

internal class UpdateNewsletterAction(
    private val viewModel: SettingsViewModel,
    private val isNewsletter: Boolean,
) {
    suspend fun invokeSuspend() {
        viewModel.markBusy()

        val result = viewModel.profileRepository.updateNewsletter(isNewsletter)
        viewModel.reloadSettings(result)

        delay(200)
        viewModel.clearBusy()
    }
}
