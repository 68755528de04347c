package nu.veldezo.event_core.feature.participants

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.participants2.RaceParticipantsCoroutine
import kotlinx.coroutines.launch

/** A pull on the find-participants list loads the picked race's participants again from their first page. */
class FindParticipantsRefreshListener(private val fragment: FindParticipantsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // With no race picked yet there is nothing to load, so the spinner stops at once; -1 stands for every race.
        val raceId = viewModel.searchQuery.value
        if (raceId == null) {
            fragment.binding.swipeRefresh.isRefreshing = false
        } else {
            viewModel.viewModelScope.launch(block = RaceParticipantsCoroutine(viewModel, raceId.takeIf { it != -1L }, null))
        }
    }
}
