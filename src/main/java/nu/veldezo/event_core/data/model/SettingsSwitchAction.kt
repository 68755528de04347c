package nu.veldezo.event_core.data.model

/** What a switch row of the settings changes. */
enum class SettingsSwitchAction {
    NEWSLETTER,
    GENERAL_UPDATES,
    LIVE_TRACKING_UPDATES,
    PRIVATE_ACCOUNT,
    USE_GPS
}
