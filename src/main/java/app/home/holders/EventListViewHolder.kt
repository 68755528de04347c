/*
 * Hosts a horizontal nested list of events. The holder builds its own LinearLayoutManager, exposed
 * through LayoutManagerProvider, and an EventAdapter whose three handlers point back at this
 * holder. Item selects, favorite taps and show-all taps therefore reach the onSelect, onFavorite
 * and onShowAll callbacks given at construction. The inner recycler gets its layout manager and
 * adapter once, in init.
 */
package app.home.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EventAdapter
import app.binding.HorizontalListBinding
import app.category.ShowAllItem
import app.viewholders.LayoutManagerProvider
import nu.veldezo.event_core.data.model.Event

class EventListViewHolder(val binding: HorizontalListBinding, val onSelect: (Event) -> Unit, val onFavorite: (EventListViewHolder, Event) -> Unit, val onShowAll: (ShowAllItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root), LayoutManagerProvider {
    override val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    /**
     * Slot for the decoration callers attach to the inner list; this class only stores it.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    val adapter = EventAdapter(EventClickHandler(this@EventListViewHolder), EventFavoriteHandler(this@EventListViewHolder), ShowAllClickHandler(this@EventListViewHolder))

    init {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }
}
