/*
 * Sends the live tracking choice to the backend path that fits the session. Anonymous users get a
 * flat settings map. Logged-in users get a profile update with the flag nested under
 * event_settings. Settings are then reloaded from whichever result came back.
 */
package app.settings3

import config.AppConfig
import app.ext.apiCall
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import java.util.LinkedHashMap

internal class UpdateLiveTrackingAction(
    private val viewModel: SettingsViewModel,
    private val isLiveTracking: Boolean,
) {
    suspend fun invokeSuspend() {
        viewModel.markBusy()

        // The anonymous check comes first, so it wins if both checks are true. If neither is true,
        // nothing is sent or reloaded, but busy is still set and cleared.
        when {
            AppConfig.isAnonymous() -> {
                val result = apiCall {
                    viewModel.configRepository.updateAnonymousSettings(
                        mapOf("live_tracking_updates" to isLiveTracking),
                    )
                }
                viewModel.reloadSettings(result)
            }

            AppConfig.isLoggedIn() -> {
                val eventSettings = LinkedHashMap<String, Any>()
                eventSettings["live_tracking_updates"] = isLiveTracking
                val result = viewModel.profileRepository.updateProfile(
                    mapOf("event_settings" to eventSettings),
                )
                viewModel.reloadSettings(result)
            }
        }

        delay(200)
        viewModel.clearBusy()
    }
}
