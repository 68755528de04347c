package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem
import app.navigation.setItemClickListenerOnHolder
import coil.load
import com.github.lzyzsd.circleprogress.DonutProgress

/**
 * The profile photo row of edit profile (the variant-6 binding of item_settings_image): the photo,
 * or the initials when there is none; a tap reports the row's position.
 */
class AvatarItemViewHolder(
    val binding: SettingsItemBinding,
    onItemClick: (Int) -> Unit,
) : PreferenceHolder<ScreenItem.ImageItem>(binding) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }

    override fun bind(item: ScreenItem.ImageItem, showDivider: Boolean) {
        val image = binding.divider as ImageView
        val initials = binding.title as TextView
        initials.text = item.initials
        initials.visibility = if (item.imageUrl == null) View.VISIBLE else View.GONE
        if (item.imageUrl != null) image.load(item.imageUrl) else image.setImageDrawable(null)
        (binding.toggle as DonutProgress).visibility = View.GONE
    }
}
