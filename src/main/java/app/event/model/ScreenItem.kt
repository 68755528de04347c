/*
 * Defines the closed set of row kinds a screen list can hold, so a `when` over ScreenItem can
 * cover every case without an else branch. Rows carry display data such as icons, Int titles and
 * current switch states, plus the action to run. SectionItem nests a keyed list of EventUnit.
 */
package app.event.model

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

sealed class ScreenItem {

    data class ImageItem(val imageUrl: String?, val initials: String) : ScreenItem()
    data class HeaderItem(val title: Int) : ScreenItem()
    object DividerItem : ScreenItem()
    data class SwitchRemoteItem(val iconResId: Int?, val currentValue: Boolean, @JvmField val action: SettingsSwitchAction) : ScreenItem()

    // Holds no state: any two instances are equal and share one hash code
    class SwitchLocalItem : ScreenItem() {
        override fun equals(other: Any?): Boolean = this === other || other is SwitchLocalItem

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "SwitchLocalItem(iconResId=null, prefsKey=null, title=0, currentValue=false)"
    }

    data class SwitchNotificationItem(val iconResId: Int?, val notificationChannelId: String?, val currentValue: Boolean, @JvmField val action: SettingsSwitchAction) : ScreenItem()
    data class ButtonItem(val iconResId: Int?, val action: SettingsButtonAction) : ScreenItem()
    data class ValueButtonItem(val value: String, val action: SettingsButtonAction) : ScreenItem()
    data class SectionItem(val key: String, val title: Int, val items: List<EventUnit>) : ScreenItem()
}
