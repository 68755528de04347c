/*
 * Hosts a horizontal list of sports backed by a SportGridAdapter whose click handler points back
 * at this holder, so taps reach onSelect. It builds a RatioLayoutManager with ratio 1f / 3f, about
 * 0.333, and keeps an itemDecoration slot. In init the inner recycler gets the adapter and has
 * nested scrolling turned off.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.adapters.SportGridAdapter
import app.binding.HorizontalListBinding
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.Sport

class SportGridViewHolder(val binding: HorizontalListBinding, val onSelect: (Sport) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    val layoutManager = RatioLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, 1.toFloat() / 3.toFloat(), false)

    var itemDecoration: RecyclerView.ItemDecoration? = null

    val adapter = SportGridAdapter(SportGridClickHandler(holder = this@SportGridViewHolder))

    init {
        binding.recycler.isNestedScrollingEnabled = false
        binding.recycler.adapter = adapter
    }
}
