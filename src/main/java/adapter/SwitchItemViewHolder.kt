package adapter

import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding.SettingsItemBinding
import app.event.model.ScreenItem

/** A switch row kept in the local preferences (ItemCheckListener kind 0). */
class SwitchItemViewHolder(val binding: SettingsItemBinding) : PreferenceHolder<ScreenItem.SwitchLocalItem>(binding) {

    override fun bind(item: ScreenItem.SwitchLocalItem, showDivider: Boolean) {
        (binding.toggle as SwitchMaterial).setOnCheckedChangeListener(ItemCheckListener(this, item))
    }
}
