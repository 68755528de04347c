package app.timeline

import nu.veldezo.event_core.feature.timeline.TimelineViewModel

// Runs each refresh step in order between startLoading and stopLoading
suspend fun TimelineViewModel.refreshTimeline() {
    startLoading()

    // The timeline loads before notifications here.
    loadTimeline()
    loadNotificationsUnread()

    stopLoading()
}
