/*
 * Compares the adapter's current features, read as the old list, with a new list for DiffUtil.
 * Rows match when their Feature values are equal, and matching rows always count as unchanged
 * content, so only insertions, removals and moves are dispatched.
 */
package feature.settings

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.global.Feature

class FeatureDiffCallback(
    private val adapter: FeatureAdapter,
    private val newFeatures: List<Feature>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.features.get(oldItemPosition) == newFeatures.get(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun getNewListSize(): Int {
        return newFeatures.size
    }

    override fun getOldListSize(): Int {
        return adapter.features.size
    }
}
