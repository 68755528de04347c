/*
 * Starts loading the timeline's next page in the view model's scope, if pagination offers one.
 */
package app.timeline

import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import androidx.lifecycle.viewModelScope

class LoadNextPageAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.timelineViewModel
        val next = model.pagination?.links?.next
        // A null pagination or a null next link launches nothing.
        if (next != null) {
            model.viewModelScope.launch(
                block = LoadNextPageCoroutine(model, next, null)
            )
        }
    }
}
