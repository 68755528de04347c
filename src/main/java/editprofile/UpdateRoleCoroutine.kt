/*
 * Sends the role, nested under an event_settings map, as one profile update between startLoading
 * and endLoading.
 */
package editprofile

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class UpdateRoleCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        val profileUpdate = viewModel.repository
            .updateProfile(
                mapOf(
                    "event_settings" to mapOf(
                        "role" to (viewModel.roleLive.value ?: "")
                    )
                )
            )
            .dataOrNull()

        profileUpdate?.let { _ -> viewModel.isLoading.value = true }

        viewModel.endLoading()
    }
}
