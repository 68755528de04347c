/*
 * Binds a notification switch row and reports each change the user makes to the switch. bind first
 * calls bindSwitch, which removes any old listener before it sets the checked state. Only after
 * that does it attach an ItemCheckListener, so showing the current value never fires the toggle
 * callback.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A notification switch row; a change goes to [onToggle] with the row's action. */
class SwitchActionViewHolder(
    val binding: SettingsItemBinding,
    @JvmField val onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : PreferenceHolder<ScreenItem.SwitchNotificationItem>(binding) {

    override fun bind(item: ScreenItem.SwitchNotificationItem, showDivider: Boolean) {
        // This runs before the new listener is attached, so a recycled holder's earlier listener
        // never sees this row's value being set.
        bindSwitch(binding, item.iconResId, item.action, item.currentValue, showDivider)
        (binding.toggle as SwitchMaterial).setOnCheckedChangeListener(ItemCheckListener(this, item))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

/** Shows a switch row (the variant-7 binding of item_settings_switch) with no listener attached. */
internal fun bindSwitch(binding: SettingsItemBinding, iconResId: Int?, action: SettingsSwitchAction, checked: Boolean, showDivider: Boolean) {
    // A null icon id leaves the old drawable in the view, but the view is hidden, so a reused row
    // shows no stale icon.
    val icon = binding.icon as ImageView
    iconResId?.let { icon.setImageResource(it) }
    icon.visibility = if (iconResId == null) View.GONE else View.VISIBLE
    (binding.title as TextView).setText(action.titleRes)
    (binding.toggle as SwitchMaterial).setOnCheckedChangeListener(null)
    (binding.toggle as SwitchMaterial).isChecked = checked
    (binding.divider as View).visibility = if (showDivider) View.VISIBLE else View.GONE
}
