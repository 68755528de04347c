package app.event.model

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Each subclass is one kind of row. The data classes compare by all constructor fields, so two
 * rows with equal fields are equal.
 */
sealed class ScreenItem {

    data class Image(val imageUrl: String?, val overlayText: String) : ScreenItem()
    data class Header(val title: Int) : ScreenItem()
    /**
     * A single shared instance, so it is compared by identity.
     */
    object DividerItem : ScreenItem()
    data class SwitchRemote(val iconResId: Int?, val currentValue: Boolean, val action: SettingsSwitchAction) : ScreenItem()

    // Holds no state: any two instances are equal, and hashing is not supported
    class SwitchLocal : ScreenItem() {
        override fun equals(other: Any?): Boolean = this === other || other is SwitchLocal

        override fun hashCode(): Int = throw NullPointerException()

        /**
         * Returns the same fixed text for every instance, since there is no state to print.
         */
        override fun toString(): String = "SwitchLocal(iconResId=null, prefsKey=null, title=0, currentValue=false)"
    }

    data class SwitchNotification(val iconResId: Int?, val notificationChannelId: String?, val currentValue: Boolean, val action: SettingsSwitchAction) : ScreenItem()
    data class Button(val iconResId: Int?, val action: SettingsButtonAction) : ScreenItem()
    data class ValueButton(val value: String, val action: SettingsButtonAction) : ScreenItem()
    data class Unit(val prefsKey: String, val title: Int, val items: List<EventUnit>) : ScreenItem()
}
