/*
 * Function object that forwards a selected event to the holder's onSelect callback.
 */
package app.home.holders

import nu.veldezo.event_core.data.model.Event

class EventClickHandler(private val holder: EventListViewHolder) : (Event) -> Unit {
    override fun invoke(event: Event) {
        holder.onSelect(event)
    }
}
