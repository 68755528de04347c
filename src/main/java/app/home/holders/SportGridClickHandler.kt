/*
 * Forwards a tapped sport in the grid to the holder's onSelect callback.
 */
package app.home.holders

import nu.veldezo.event_core.data.model.Sport

class SportGridClickHandler(private val holder: SportGridViewHolder) : (Sport) -> Unit {
    override fun invoke(sport: Sport) {
        holder.onSelect(sport)
    }
}
