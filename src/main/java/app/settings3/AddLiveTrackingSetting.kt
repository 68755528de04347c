/*
 * Appends a notification switch row for live tracking updates to a shared item list each time this
 * object is invoked.
 */
package app.settings3

import com.mylaps.eventapp.fivekada.R
import app.event.model.ScreenItem
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.SettingsSwitchAction

class AddLiveTrackingSetting(
    private val items: MutableList<ScreenItem>,
    private val settings: EventSettings?,
) : () -> Unit {
    override fun invoke() {
        // Unlike the GPS row, this row is always added; a null settings object or a null flag
        // shows the switch as off.
        items.add(
            ScreenItem.SwitchNotificationItem(
                R.drawable.ic_bell_padded,
                "live_tracking",
                settings?.liveTrackingUpdates == true,
                SettingsSwitchAction.LIVE_TRACKING_UPDATES,
            )
        )
    }
}
