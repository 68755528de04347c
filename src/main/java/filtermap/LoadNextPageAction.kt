package filtermap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class LoadNextPageAction(private val fragment: EventsFilterMapFragment) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        // Only loads when the pagination offers a link to a next page
        val pag = vm.pagination ?: return
        val next = pag.links?.next ?: return
        // Runs in the view model's scope, so it is cancelled with the view model, not the view.
        vm.viewModelScope.launch {
            vm.retrieveNextPage(next)
        }
    }
}
