/*
 * Forwards a show-all tap to the holding EventListViewHolder's onShowAll callback.
 */
package app.home.holders

import app.category.ShowAllItem

class ShowAllClickHandler(private val holder: EventListViewHolder) : (ShowAllItem) -> Unit {
    override fun invoke(item: ShowAllItem) {
        holder.onShowAll(item)
    }
}
