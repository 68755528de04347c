package app.profilesetup

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel

@Suppress("unused")
class UpdateAvatarContinuation(
    private val viewModel: ProfileSetupImageViewModel,
    private val avatarBytes: ByteArray
) {
    suspend operator fun invoke() {
        viewModel.onRequestStarted()

        val repository = viewModel.repository
        // The upload result is discarded. onRequestFinished runs whether or not data came back.
        apiCall {
            repository.updateAvatar(avatarBytes)
        }.dataOrNull()

        viewModel.onRequestFinished()
    }
}
