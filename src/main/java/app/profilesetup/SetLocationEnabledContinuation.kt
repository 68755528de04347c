/*
 * Sends the GPS flag to the repository and copies it into gpsEnabled only when the call returns
 * data. A null result leaves the old value.
 */
package app.profilesetup

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel

@Suppress("unused")
class SetLocationEnabledContinuation(
    private val viewModel: ProfileSetupGpsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.repository.updateGpsEnabled(enabled)
            .dataOrNull()
            ?.let {
                viewModel.gpsEnabled.setValue(enabled)
            }
    }
}
