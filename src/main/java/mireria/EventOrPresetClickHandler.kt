/*
 * Routes a tapped overview item by its runtime type. An Event is first logged to analytics as an
 * overview click with its id and name, then opened by id through the fragment's tracker. An
 * EventFilterPreset opens the filter map with that preset and -1L. Items of any other type do
 * nothing.
 */
package mireria

import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.navigation.EventsFilterMapArgs
import app.navigation.navigateSafely
import filtermap.EventNavigator as EventNavigation
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

// ========================== Click Handler ==========================

class EventOrPresetClickHandler(private val fragment: MireRiaFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is Event -> {
                fragment.viewModel.config.analytics.track(
                    LoggedEvent(
                        "event_overview_click_event",
                        EventParams.EventInfo(item.eventId, item.name)
                    )
                )
                EventNavigation.navigateToEvent(item.eventId, fragment.tracker)
            }

            is EventFilterPreset -> fragment.tracker.navigateSafely(
                EventsFilterMapArgs(item, -1L)
            )
        }
    }
}
