package event

import app.event.EventSelection

/** The event the app is showing now. */
object ActiveEvent {
    fun id(): Long = EventSelection.selectedEventId
}
