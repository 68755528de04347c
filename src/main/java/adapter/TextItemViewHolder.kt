package adapter

import app.binding.DualTextBinding
import app.event.model.ScreenItem

/** A section header of the settings list. */
class TextItemViewHolder(val binding: DualTextBinding) : PreferenceHolder<ScreenItem.HeaderItem>(binding) {

    override fun bind(item: ScreenItem.HeaderItem, showDivider: Boolean) {
        binding.rootView.setText(item.title)
    }
}
