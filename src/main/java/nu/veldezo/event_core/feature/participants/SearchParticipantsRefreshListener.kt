package nu.veldezo.event_core.feature.participants

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull on the search results searches the typed text again at once; as while typing, fewer than three
 * characters search everybody.
 */
class SearchParticipantsRefreshListener(private val fragment: SearchParticipantsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val query = fragment.binding.searchBar.text.toString()
        fragment.viewModel.searchParticipants(query.takeIf { it.length >= 3 }, true)
    }
}
