/*
 * Saves the selected country's alpha2 code to the profile under the key "country", between
 * startLoading and endLoading.
 */
package editprofile

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

internal class UpdateCountryCoroutine(private val viewModel: SettingsEditProfileViewModel) :
    suspend (CoroutineScope) -> Unit {

    /** As the save button's listener builds it; the caller's continuation is not used. */
    constructor(viewModel: SettingsEditProfileViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        val repository = viewModel.repository
        // countryLive must hold a value when this runs, or the !! throws before any request is
        // sent.
        val code = viewModel.countryLive.value!!.alpha2
        val result = repository.updateProfile(mapOf("country" to code))
        // isLoading is set to true only when the update returns data.
        if (result.dataOrNull() != null) {
            viewModel.isLoading.value = true
        }
        viewModel.endLoading()
    }
}
