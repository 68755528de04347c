/*
 * Sends the chosen gender's key as a single-field profile update, between startLoading and
 * endLoading.
 */
package editprofile

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class UpdateGenderCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // A null genderLive value throws here, so endLoading is skipped.
        val profileUpdate = viewModel.repository
            .updateProfile(mapOf("gender" to viewModel.genderLive.value!!.key))
            .dataOrNull()

        profileUpdate?.let { _ -> viewModel.isLoading.value = true }

        viewModel.endLoading()
    }
}
