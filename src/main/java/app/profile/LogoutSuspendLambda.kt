/*
 * Shows loading while the current session, if any, is refreshed with false, then clears loading.
 */
package app.profile

import app.session.Session
import nu.veldezo.event_core.feature.profile.ProfileViewModel

class LogoutSuspendLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        Session.instance?.refresh(false)

        viewModel.loading.value = false
    }
}
