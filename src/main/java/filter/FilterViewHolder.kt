/*
 * Base holder for filter rows; each subclass renders one FilterOption together with its current
 * value of type T.
 */
package filter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.data.model.FilterOption

abstract class FilterViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(value: T, option: FilterOption)
}
