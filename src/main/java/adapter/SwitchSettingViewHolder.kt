package adapter

import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A switch row saved on the server; a change goes to [onToggle] with the row's action. */
class SwitchSettingViewHolder(
    val binding: SettingsItemBinding,
    @JvmField val onToggle: (SettingsSwitchAction, Boolean) -> Unit,
) : PreferenceHolder<ScreenItem.SwitchRemoteItem>(binding) {

    override fun bind(item: ScreenItem.SwitchRemoteItem, showDivider: Boolean) {
        bindSwitch(binding, item.iconResId, item.action, item.currentValue, showDivider)
        (binding.toggle as SwitchMaterial).setOnCheckedChangeListener(ItemCheckListener(this, item))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
