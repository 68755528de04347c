/*
 * Forwards a favorite tap to onFavorite, passing the holder itself along with the event.
 */
package app.home.holders

import nu.veldezo.event_core.data.model.Event

class EventFavoriteHandler(private val holder: EventListViewHolder) : (Event) -> Unit {
    override fun invoke(event: Event) {
        holder.onFavorite(holder, event)
    }
}
