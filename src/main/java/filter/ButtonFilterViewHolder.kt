/*
 * Binds a button-style filter row. It shows the option title, hiding its container when the title
 * is null, and sets the button text from the label. The button is checked whenever the current
 * value is non-empty. Taps go through OptionClickListener only for options that have a screen
 * type.
 */
package filter

import androidx.core.view.isVisible
import app.binding.FilterButtonBinding
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType

class ButtonFilterViewHolder(@JvmField val binding: FilterButtonBinding, @JvmField val onSelect: (String, FilterScreenType) -> Unit) : FilterViewHolder<String?>(binding) {
    override fun bind(value: String?, filterOption: FilterOption) {
        binding.title.text = filterOption.title ?: ""
        binding.titleContainer.isVisible = filterOption.title != null

        with(binding.button) {
            text = filterOption.label ?: ""
            // A listener is set only when screenType is non-null; otherwise any earlier listener
            // on a reused button is cleared.
            setOnClickListener(filterOption.screenType?.let { type -> OptionClickListener(this@ButtonFilterViewHolder, filterOption, type) })

            // A non-empty value with LOCATIONS keeps the text set above; every other case sets the
            // label again.
            if (!value.isNullOrEmpty()) {
                if (filterOption.screenType != FilterScreenType.LOCATIONS)
                    text = filterOption.label
            } else
                text = filterOption.label

            isChecked = !value.isNullOrEmpty()
        }
    }
}
