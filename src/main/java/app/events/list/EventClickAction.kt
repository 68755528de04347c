package app.events.list

import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_list.EventsListFragment

/**
 * Event click callback, logs the click and opens the event timeline
 */
class EventClickAction(private val fragment: EventsListFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        // Log click
        fragment.viewModel.settings.analytics.log(
            LoggedEvent("event_overview_click_event", EventParams.EventInfo(event.eventId))
        )

        fragment.tracker.navigateSafely(ActionEventsListFragmentToTimeline(event.eventId))
    }
}
