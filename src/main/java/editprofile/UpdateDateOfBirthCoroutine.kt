/*
 * Saves the chosen birth date to the profile as text under "date_of_birth", between startLoading
 * and endLoading.
 */
package editprofile

import app.ext.dataOrNull
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

internal class UpdateDateOfBirthCoroutine(private val viewModel: SettingsEditProfileViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        val repository = viewModel.repository
        // birthDate must be set before invoke, or the !! throws.
        val date = viewModel.birthDate.value!!
        // Year, month and day with zero padding, so 5 March 1990 becomes "1990-03-05".
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val dateText = date.format(formatter)
        val result = repository.updateProfile(mapOf("date_of_birth" to dateText))
        if (result.dataOrNull() != null) {
            viewModel.isLoading.value = true
        }
        viewModel.endLoading()
    }
}
