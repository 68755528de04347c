package adapter

import app.binding.SimpleViewBinding
import app.event.model.ScreenItem

/** The space between two sections of the settings list; it shows nothing. */
class EmptyItemViewHolder(val binding: SimpleViewBinding) : PreferenceHolder<ScreenItem>(binding) {

    override fun bind(item: ScreenItem, showDivider: Boolean) = Unit
}
