package adapter

import androidx.core.view.isVisible
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem
import app.navigation.setItemClickListenerOnHolder

class DividerItemHolder(
    val binding: SettingsItemBinding,
    onItemClick: (ScreenItem) -> Unit
) : PreferenceHolder<ScreenItem.ValueButtonItem>(binding) {

    init {
        // Attached once when the holder is created rather than on every bind.
        setItemClickListenerOnHolder(onItemClick)
    }

    override fun bind(
        item: ScreenItem.ValueButtonItem,
        showDivider: Boolean
    ) {
        binding.title.text = binding.root.context.getString(item.action.titleRes)
        binding.message.text = item.value
        // Set in both directions because a recycled view keeps the previous row's visibility.
        binding.divider.isVisible = showDivider
    }
}
