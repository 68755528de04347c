/*
 * Sport filter row holder. Its SportFilterAdapter receives onItemClick and is attached to the
 * sport list at construction, while sports and onFilterSelected stay as fields. The filter
 * container's layout transitions don't animate parent views.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.SportFilterBinding as ButtonBinding
import app.filter.SportFilterAdapter
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class SportFilterViewHolder(
    @JvmField val binding: ButtonBinding,
    val sports: List<Sport>,
    @JvmField val onFilterSelected: (EventFilterKey) -> Unit,
    onItemClick: (EventFilterKey) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    val adapter = SportFilterAdapter(onItemClick)

    init {
        (binding.filterContainer).layoutTransition.setAnimateParentHierarchy(false)
        binding.sportList.adapter = adapter
    }
}
