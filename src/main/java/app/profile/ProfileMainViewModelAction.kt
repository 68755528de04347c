/*
 * Callback that, when invoked, asks the fragment's main view model to update the push token.
 */
package app.profile

import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileMainViewModelAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.updatePushToken()
    }
}
