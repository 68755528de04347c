package app.participants2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/**
 * Loads the next page of participant search results using the view model's pagination links.
 */
class LoadNextPageAction(
    private val fragment: SearchParticipantsFragment
) {

    /**
     * Requests the next page of results if pagination links are available.
     */
    fun loadNextPage() {
        fragment.viewModel.apply {
            // Does nothing when paginationData, its links or next is null; the load runs in
            // viewModelScope, so it is cancelled with the view model.
            paginationData?.links?.next?.let { link ->
                viewModelScope.launch { load(link) }
            }
        }
    }
}
