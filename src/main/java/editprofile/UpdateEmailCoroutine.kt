/*
 * Sends the email entered in the view model to the profile under the key "email", between
 * startLoading and endLoading.
 */
package editprofile

import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

internal class UpdateEmailCoroutine(private val viewModel: SettingsEditProfileViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        val repository = viewModel.repository
        // email must hold a value when this runs, or the !! throws before the request is sent.
        val email = viewModel.email.value!!
        val result = repository.updateProfile(mapOf("email" to email))
        if (result.dataOrNull() != null) {
            viewModel.isLoading.value = true
        }
        viewModel.endLoading()
    }
}
