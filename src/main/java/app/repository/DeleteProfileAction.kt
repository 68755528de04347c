package app.repository

import kotlin.coroutines.Continuation

/**
 * A block for apiCall. The last constructor argument is the caller's continuation and is not used.
 */
class DeleteProfileAction(
    private val repository: ProfileRepository,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Only the backend call happens here. Nothing local is cleared.
        repository.profileService.deleteProfile()
    }
}
