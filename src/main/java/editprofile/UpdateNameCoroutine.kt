/*
 * Sends first and last name together as one profile update, between startLoading and endLoading.
 */
package editprofile

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class UpdateNameCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // Both values are force-unwrapped, so a null in either throws before the request is made
        // and endLoading never runs.
        val profileUpdate = viewModel.repository
            .updateProfile(
                mapOf(
                    "first_name" to viewModel.firstName.value!!,
                    "last_name" to viewModel.lastName.value!!,
                )
            )
            .dataOrNull()

        profileUpdate?.let { _ -> viewModel.isLoading.value = true }

        viewModel.endLoading()
    }
}
