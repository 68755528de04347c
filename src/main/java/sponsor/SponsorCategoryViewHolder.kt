/*
 * Holds one category row and builds its nested sponsor grid: a GridLayoutManager and a
 * SponsorAdapter are created per holder and attached in init, with spacing from a dimension
 * resource.
 */
package sponsor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sponsor

class SponsorCategoryViewHolder(
    val binding: EventButtonBinding,
    onSponsorClick: (Sponsor) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts at two vertical columns, and SponsorCategoryAdapter resets the count on each bind.
     */
    val layoutManager = GridLayoutManager(binding.root.context, 2, GridLayoutManager.VERTICAL, false)
    val sponsorAdapter = SponsorAdapter { sponsor ->
        onSponsorClick(sponsor)
    }

    init {
        binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general_small).let {
            binding.recycler.addItemDecoration(SponsorSpacingDecoration(it))
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = sponsorAdapter
    }

}
