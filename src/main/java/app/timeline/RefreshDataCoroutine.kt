package app.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timeline.TimelineViewModel

// Runs each refresh step in order between startLoading and stopLoading
suspend fun TimelineViewModel.refreshData() {
    // If any step throws, stopLoading is never reached.
    startLoading()

    // Notifications load before the timeline here, the reverse of refreshTimeline.
    loadNotificationsUnread()
    sendTrackingTime()
    reloadPagination()
    loadTimeline()
    pollLiveTracking()

    stopLoading()
}

/**
 * [refreshData] as a block for viewModelScope.launch, as the pull-to-refresh listener starts it. The
 * last constructor argument is the caller's continuation and is not used.
 */
class RefreshDataCoroutine(
    private val viewModel: TimelineViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshData()
}
