package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * Reads the adapter's categories as the old side, so build it before they are replaced.
 */
class SponsorCategoryDiffCallback(
    private val adapter: SponsorCategoryAdapter,
    private val newCategories: List<SponsorCategory>,
) : DiffUtil.Callback() {

    override fun d(): Int = adapter.categories.size

    override fun c(): Int = newCategories.size

    /**
     * Both comparisons use plain equality of whole categories.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newCategories[newItemPosition]

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newCategories[newItemPosition]

}
