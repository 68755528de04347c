package nu.veldezo.event_core.data.model

/** The row kinds of the settings screens; the ordinal is the RecyclerView view type. */
enum class SettingsType {
    IMAGE,
    HEADER,
    SPACE,
    BUTTON,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
    VALUE_BUTTON
}
