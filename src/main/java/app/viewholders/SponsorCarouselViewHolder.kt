/*
 * Hosts a horizontal nested sponsor list. It builds a RatioLayoutManager with ratio .5f and a
 * SponsorAdapter when constructed, and attaches both to its recycler in init. A sponsor tap goes
 * from the adapter through SponsorSelectListener to onSponsorSelected, and layoutManager is also
 * exposed through LayoutManagerProvider.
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
class SponsorCarouselViewHolder(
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
     * Passes false explicitly as the adapter's first argument; property order puts this before
     * init, so the recycler receives a built adapter.
     */
    val adapter: SponsorAdapter = SponsorAdapter(false, SponsorSelectListener(this))

    init {
        binding.recycler.apply {
            layoutManager = this@SponsorCarouselViewHolder.layoutManager
            adapter = this@SponsorCarouselViewHolder.adapter
        }
    }
}
