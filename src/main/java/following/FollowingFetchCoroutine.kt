package following

import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.following.FollowingViewModel

/**
 * Fetches a fresh copy of the follow list
 */
class FollowingFetchCoroutine(val viewModel: FollowingViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): Unit = with(viewModel) {
        // Loading is started before the request and stopped after it, whatever data comes back.
        startLoading()

        // Get a fresh list of followed subs
        repository.getFollowing().dataOrNull()

        stopLoading()
    }
}
