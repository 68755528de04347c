package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingsFeatureBinding
import nu.veldezo.event_core.global.Feature

/**
 * One feature row of the features screen; [listener] gets the row's position and its feature.
 */
class FeatureViewHolder(
    val binding: ItemSettingsFeatureBinding,
    val listener: (position: Int, feature: Feature) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
