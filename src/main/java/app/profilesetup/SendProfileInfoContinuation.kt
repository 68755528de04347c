/*
 * Saves the chosen role into the profile's event settings and, when data comes back, posts an
 * event that requests permission. The view model's start and finish calls bracket the request.
 */
package app.profilesetup

import app.ext.dataOrNull
import app.ext.postTrueEvent
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel

@Suppress("unused")
class SendProfileInfoContinuation(
    private val viewModel: ProfileSetupViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            onRequestStarted()

            val profile = repository.updateProfile(
                mapOf("event_settings" to mutableMapOf("role" to viewModel.role))
            ).dataOrNull()

            // A null result skips the permission event. onRequestFinished runs either way.
            if (profile != null) {
                mutablePermissionRequest.postTrueEvent()
            }

            onRequestFinished()
        }
    }
}
