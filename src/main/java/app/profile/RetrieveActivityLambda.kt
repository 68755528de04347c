/*
 * Fetches activity updates through the profile repository and stores them in listUpdates.
 */
package app.profile

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.ProfileRetrieveActivityContinuation
import nu.veldezo.event_core.feature.profile.ProfileViewModel

class RetrieveActivityLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // A null result leaves the current list unchanged.
        apiCall(ProfileRetrieveActivityContinuation(viewModel.repository, null)).dataOrNull()
            ?.let { viewModel.listUpdates.value = it }
    }
}
