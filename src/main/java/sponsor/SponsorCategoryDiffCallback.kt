/*
 * Compares a SponsorCategoryAdapter's current categories, read live from the adapter, with a new
 * list for DiffUtil. Identity and content both use equality, so an edited category counts as
 * removed and reinserted.
 */
package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.SponsorCategory

class SponsorCategoryDiffCallback(
    private val adapter: SponsorCategoryAdapter,
    private val newCategories: List<SponsorCategory>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.categories.size

    override fun getNewListSize(): Int = newCategories.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newCategories[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newCategories[newItemPosition]

}
