/*
 * Unlinks the start number through the view model's repository, between the begin and end loading
 * calls.
 */
package feature.startnumber

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel

internal suspend fun ProfileStartNumberViewModel.unlinkStartNumber() {
    beginLoading()
    repository
        .unlinkStartNumber()
        .dataOrNull()
        ?.apply {
            // Reached only when the result holds data; otherwise the link state stays unchanged.
            _linkState.value = ProfileStartNumberViewModel.LinkState.Unknown
        }
    endLoading()
}
