/*
 * Sends an old_password and new_password pair as one profile update, between startLoading and
 * endLoading.
 */
package editprofile

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class UpdatePasswordCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // Both map values are force-unwrapped, so a null in either throws before the request is
        // made and endLoading never runs.
        val profileUpdate = viewModel.repository
            .updateProfile(
                mapOf(
                    "old_password" to viewModel.phone.value!!,
                    "new_password" to viewModel.address.value!!,
                )
            )
            .dataOrNull()

        profileUpdate?.let { _ -> viewModel.isLoading.value = true }

        viewModel.endLoading()
    }
}
