package app.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timeline.TimelineViewModel

// Runs each refresh step in order between startLoading and stopLoading
suspend fun TimelineViewModel.refreshTimeline() {
    startLoading()

    // The timeline loads before notifications here.
    loadTimeline()
    loadNotificationsUnread()

    stopLoading()
}

/** [refreshTimeline] as a block for viewModelScope.launch, as TimelineObserver2 starts it. */
class RefreshTimelineCoroutine(
    private val viewModel: TimelineViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshTimeline()
}
