package adapter

import android.view.View
import androidx.core.view.isVisible
import app.binding.SocialLinkItemBinding
import app.event.model.ScreenItem
import app.navigation.setItemClickListenerOnHolder

/** A button row of the settings list: its icon (if any) and title; a tap reports the row's position. */
class IconItemViewHolder(
    val binding: SocialLinkItemBinding,
    onItemClick: (Int) -> Unit,
) : PreferenceHolder<ScreenItem.ButtonItem>(binding) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }

    override fun bind(item: ScreenItem.ButtonItem, showDivider: Boolean) {
        binding.name.setText(item.action.titleRes)
        item.iconResId?.let { binding.linkImage.setImageResource(it) }
        binding.linkImage.visibility = if (item.iconResId == null) View.GONE else View.VISIBLE
        binding.divider.isVisible = showDivider
    }
}
