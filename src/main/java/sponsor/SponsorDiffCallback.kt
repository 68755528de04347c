/*
 * Compares a SponsorAdapter's current sponsors, read live from the adapter, with a new list so
 * DiffUtil can dispatch changes. Equality decides both identity and content, so any changed
 * sponsor field reads as replaced.
 */
package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Sponsor

class SponsorDiffCallback(
    private val oldAdapter: SponsorAdapter,
    private val newSponsors: List<Sponsor>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldAdapter.sponsors.size

    override fun getNewListSize(): Int = newSponsors.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAdapter.sponsors[oldItemPosition] == newSponsors[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAdapter.sponsors[oldItemPosition] == newSponsors[newItemPosition]

}
