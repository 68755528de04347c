/*
 * Hosts a horizontal nested sponsor list. It builds a RatioLayoutManager with ratio .5f and a
 * SponsorAdapter when constructed, and attaches both in init. A sponsor tap goes from the adapter
 * through SponsorTapListener to onSponsorSelected, and layoutManager is also exposed through
 * LayoutManagerProvider.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalListBinding
import app.timeline.SponsorAdapter
import nu.veldezo.event_core.components.RatioLayoutManager
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Displays sponsors in a nested list
 */
class SponsorListViewHolder(
    val binding: HorizontalListBinding,
    val onSponsorSelected: (Sponsor) -> Unit,
) : RecyclerView.ViewHolder(binding.root), LayoutManagerProvider {

    var itemDecoration: RecyclerView.ItemDecoration? = null

    override val layoutManager: RatioLayoutManager = RatioLayoutManager(
        context = binding.root.context,
        orientation = RecyclerView.HORIZONTAL,
        ratio = .5f,
        reverseLayout = false
    )

    /**
     * Sets only onItemClick by name, leaving the adapter's other parameters at their defaults,
     * whereas the carousel holder passes false.
     */
    val adapter: SponsorAdapter = SponsorAdapter(onItemClick = SponsorTapListener(this))

    init {
        binding.recycler.apply {
            layoutManager = this@SponsorListViewHolder.layoutManager
            adapter = this@SponsorListViewHolder.adapter
        }
    }
}
