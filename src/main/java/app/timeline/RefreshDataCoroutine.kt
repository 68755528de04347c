package app.timeline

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
