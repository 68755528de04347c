/*
 * Refreshes the profile and, depending on the race state, either fetches activity updates or
 * clears them.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.ProfileViewModel

class RefreshDataEventLambda(
    private val viewModel: ProfileViewModel,
    private val state: RaceState?,
) : () -> Unit {
    override fun invoke() {

        viewModel.refresh()


        // Only DURING or AFTER fetch updates, in the view model's scope; a null or any other state
        // empties the list.
        if (state == RaceState.DURING || state == RaceState.AFTER) {
            viewModel.viewModelScope.launch { RetrieveActivityLambda(viewModel)() }
        } else {
            viewModel.listUpdates.value = emptyList()
        }
    }
}
