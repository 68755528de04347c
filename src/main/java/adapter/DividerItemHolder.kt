/*
 * Binds a settings row for a value-button item: the title comes from the item action's string
 * resource, the message shows the item's value, and the divider appears only when showDivider is
 * true.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem
import app.navigation.setItemClickListenerOnHolder

class DividerItemHolder(
    val binding: SettingsItemBinding,
    onItemClick: (Int) -> Unit
) : PreferenceHolder<ScreenItem.ValueButtonItem>(binding) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }

    override fun bind(
        item: ScreenItem.ValueButtonItem,
        showDivider: Boolean
    ) {
        (binding.title as TextView).text = itemView.context.getString(item.action.titleRes)
        binding.message.text = item.value
        (binding.divider as View).isVisible = showDivider
    }
}
