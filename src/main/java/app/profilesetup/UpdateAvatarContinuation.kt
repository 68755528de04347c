package app.profilesetup

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel

@Suppress("unused")
class UpdateAvatarContinuation(
    private val viewModel: ProfileSetupImageViewModel,
    private val avatarBytes: ByteArray
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the cropped photo's upload launches it; the last argument is the caller's continuation and is not used. */
    constructor(viewModel: ProfileSetupImageViewModel, avatarBytes: ByteArray, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, avatarBytes)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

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
