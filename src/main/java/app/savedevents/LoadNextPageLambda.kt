/*
 * Callback that asks the saved-events view model for the next page of favorites. It does so only
 * when the pagination, its links and the next link are all present.
 */
package app.savedevents

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class LoadNextPageLambda(val fragment: SavedEventsFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val pagination = viewModel.pagination
        if (pagination != null) {
            val links = pagination.links
            if (links != null) {
                val next = links.next
                if (next != null) {
                    // The fetch runs in the view model's scope, so it stops if that scope is
                    // cancelled.
                    viewModel.viewModelScope.launch {
                        viewModel.retrieveNextPage(next)
                    }
                }
            }
        }
    }
}
