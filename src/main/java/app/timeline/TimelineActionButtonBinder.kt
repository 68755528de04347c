/*
 * Sets up the event action button: logs that it was shown, tints it with the selected event's
 * primary color and attaches a TimelineClickListener built with the value 3.
 */
package app.timeline

import app.event.EventSelection
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineActionButtonBinder(val fragment: TimelineFragment) : (EventActionButton) -> Unit {
    override fun invoke(button: EventActionButton) {
        fragment.timelineViewModel.analyticsTracker.logActionButtonShown()
        button.setImageTintList(EventSelection.primaryColorStateList)
        button.setOnClickListener(TimelineClickListener(fragment, 3))
    }
}
