/*
 * Refreshes the profile view model, then asks it to retrieve events.
 */
package app.profile

import nu.veldezo.event_core.feature.profile.ProfileViewModel

class RefreshDataGlobalLambda(
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
        viewModel.retrieveEvents()
    }
}
