/*
 * Uploads new avatar bytes through the view model's repository while the loading state is on.
 */
package editprofile

import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

internal class UpdateAvatarCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
    private val avatarBytes: ByteArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        val repository = viewModel.repository
        val bytes = avatarBytes
        // The data is read with dataOrNull and then discarded, so nothing here reacts to the
        // outcome.
        repository.updateAvatar(bytes).dataOrNull()
        viewModel.endLoading()
    }
}
