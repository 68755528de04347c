/*
 * Passes each entered start-number string unchanged to the start-number view model.
 */
package app.profilesetup

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

class StartNumberInputHandler(private val fragment: ProfileSetupStartNumberFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.startNumberViewModel.updateStartNumber(it)
    }
}
