/*
 * Hosts a horizontal nested list of sports. The holder builds its own LinearLayoutManager, exposed
 * through LayoutManagerProvider, and a SportListAdapter whose click handler points back at this
 * holder, so taps reach onSelect. In init the inner recycler gets the layout manager and the
 * adapter, and itemDecoration is stored for callers to attach.
 */
package app.home.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SportListAdapter
import app.binding.HorizontalListBinding
import app.viewholders.LayoutManagerProvider
import nu.veldezo.event_core.data.model.Sport

class SportListViewHolder(val binding: HorizontalListBinding, val onSelect: (Sport) -> Unit) : RecyclerView.ViewHolder(binding.root), LayoutManagerProvider {
    override val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    var itemDecoration: RecyclerView.ItemDecoration? = null

    val adapter = SportListAdapter(SportListClickHandler(holder = this@SportListViewHolder))

    init {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }
}
