/*
 * Binds a switch filter row. The value string "true", in any letter case, checks the switch, and
 * any other value, including null, leaves it unchecked. Each toggle reports "true" or "false"
 * under the option id.
 */
package filter

import app.binding.DualSwitchBinding
import app.event.EventSelection
import nu.veldezo.event_core.data.model.FilterOption

class FilterSwitchViewHolder(
    private val binding: DualSwitchBinding,
    private val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String?>(binding) {

    /**
     * The switch color is set once per holder, not on each bind.
     */
    init {
        binding.secondTextSwitchItem.setSwitchColor(EventSelection.getSelectedEventPrimaryColor())
    }

    override fun bind(value: String?, option: FilterOption) {
        binding.secondTextSwitchItem.title = option.title.orEmpty()
        // The previous listener is removed before the bound state is applied, so that state change
        // cannot reach an earlier option's callback.
        binding.secondTextSwitchItem.setOnCheckedChangeListener(null)
        binding.secondTextSwitchItem.setCheckedQuietly(value.toBoolean())
        binding.secondTextSwitchItem.setOnCheckedChangeListener { _, isChecked ->
            onValueChanged(option.id, isChecked.toString())
        }
    }
}
