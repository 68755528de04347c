/*
 * Lists the settings switch rows and maps each one to its title string resource through titleRes,
 * whose exhaustive when makes a new constant fail to compile until it gets a title.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.fivekada.R

/** What a switch row of the settings changes. */
enum class SettingsSwitchAction {
    NEWSLETTER,
    GENERAL_UPDATES,
    LIVE_TRACKING_UPDATES,
    PRIVATE_ACCOUNT,
    USE_GPS;

    /** The switch row's title. */
    val titleRes: Int
        get() = when (this) {
            NEWSLETTER -> R.string.settings_newsletter
            GENERAL_UPDATES -> R.string.settings_general_updates
            LIVE_TRACKING_UPDATES -> R.string.settings_live_tracking_updates
            PRIVATE_ACCOUNT -> R.string.settings_private_account
            USE_GPS -> R.string.settings_use_gps
        }
}
