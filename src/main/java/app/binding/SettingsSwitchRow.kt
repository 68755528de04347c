package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The switch row of [SettingsItemBinding] (item_settings_switch, variant 7) with its views typed:
 * icon as [message], the switch as [control].
 */
class SettingsSwitchRow(binding: SettingsItemBinding) {
    val root: View = binding.getRoot()
    val message = binding.icon as ImageView
    val control = binding.toggle as SwitchMaterial
    val divider = binding.divider as View
    val title = binding.title as TextView
}
