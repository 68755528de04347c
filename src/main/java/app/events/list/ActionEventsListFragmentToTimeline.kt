/*
 * Navigation action to the timeline that passes the event ID as the "event_id" long argument, or
 * -1 when none is given.
 */
package app.events.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionEventsListFragmentToTimeline(val eventId: Long = -1L) : NavDirections {
    override val actionId: Int = R.id.action_eventsListFragment_to_timeline

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("event_id", eventId)
        }
}
