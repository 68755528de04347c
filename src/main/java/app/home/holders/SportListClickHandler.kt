/*
 * Forwards a tapped sport in the list to the holder's onSelect callback.
 */
package app.home.holders

import nu.veldezo.event_core.data.model.Sport

class SportListClickHandler(private val holder: SportListViewHolder) : (Sport) -> Unit {
    override fun invoke(sport: Sport) {
        holder.onSelect(sport)
    }
}
