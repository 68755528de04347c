/*
 * Runs the profile deletion flow as a suspend block: it shows loading, signs out through the
 * registered session handler, clears loading, then calls onDeleted.
 */
package editprofile

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import session.SessionHandlers

internal class DeleteProfileCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
    private val onDeleted: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        // Only runs when a session handler has been registered.
        SessionHandlers.handler?.signOut(true)
        viewModel.endLoading()
        // Called even when no session handler is registered.
        onDeleted()
    }
}
