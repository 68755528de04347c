/*
 * Zero-argument callback that loads the next participants page. It reads the view model's next
 * pagination link and launches the page load in viewModelScope. Without pagination or a next link
 * it does nothing.
 */
package app.participants2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class LoadNextPageLambda(private val fragment: FindParticipantsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.run {
            pagination?.links?.next?.let { next ->
                viewModelScope.launch {
                    findParticipantsPageCoroutine(next)
                }
            }
        }
    }
}
