/*
 * Shows a list of features as rows, with a check mark on each one that FeatureFlagStore reports as
 * enabled. submitList replaces the rows by first diffing the current features against the new list
 * with FeatureDiffCallback, then swapping the contents. Each view holder gets a
 * FeatureSelectionListener, and onBindViewHolder attaches a FeatureSwitchLambda click handler to
 * the row through setItemClickListener.
 */
package feature.settings

import adapter.FeatureSwitchLambda
import adapter.FeatureViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingsFeatureBinding
import app.navigation.setItemClickListener
import globalcache.FeatureFlagStore
import nu.veldezo.event_core.global.Feature

class FeatureAdapter(
    val onFeatureSelected: (Feature) -> Unit
) : RecyclerView.Adapter<FeatureViewHolder>() {

    /**
     * This list is public because FeatureDiffCallback reads it as the old list, so it must still
     * hold the previous rows while the diff is calculated.
     */
    @JvmField val features = mutableListOf<Feature>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            binding = ItemSettingsFeatureBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            listener = FeatureSelectionListener(this)
        )
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = features[position]
        // The check mark is read from FeatureFlagStore at bind time rather than stored in the
        // list, so a flag change shows only after the row is rebound, for example through
        // notifyItemChanged.
        val isSelected = FeatureFlagStore.isEnabled(feature)
        val isLast = position == features.lastIndex
        holder.binding.title.setText(feature.title)
        holder.binding.check.isVisible = isSelected
        // No divider below the last row
        holder.binding.divider.isVisible = !isLast
        holder.setItemClickListener(
            holder.itemView,
            FeatureSwitchLambda(
                holder,
                feature
            )
        )
    }

    /** Replaces the rows; the diff reads the old list, so it is computed before the list changes. */
    fun submitList(list: List<Feature>) {
        val diff = DiffUtil.calculateDiff(FeatureDiffCallback(this, list))
        features.clear()
        features.addAll(list)
        diff.dispatchUpdatesTo(this)
    }
}
