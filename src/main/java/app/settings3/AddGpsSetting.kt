/*
 * Adds a switch row for the profile's GPS setting to a shared item list when this object is
 * invoked as a function.
 */
package app.settings3

import com.mylaps.eventapp.fivekada.R
import app.event.model.ScreenItem
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsSwitchAction

class AddGpsSetting(
    private val profile: Profile,
    private val items: MutableList<ScreenItem>,
) : () -> Unit {
    override fun invoke() {
        // When the profile has no event settings, nothing is added, so the row is left out rather
        // than shown with a default value.
        profile.eventSettings?.let {
            items.add(
                ScreenItem.SwitchRemoteItem(
                    R.drawable.ic_tracking,
                    it.useGps,
                    SettingsSwitchAction.USE_GPS,
                )
            )
        }
    }
}
