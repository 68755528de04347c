package nu.veldezo.event_core.data.model

/** What a button row of the settings opens or does. */
enum class SettingsButtonAction {
    REGISTER,
    LOG_IN,
    LOG_OUT,
    EDIT_PROFILE,
    APPEARANCE,
    UNITS,
    FEATURES,
    ABOUT,
    FEEDBACK,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    DELETE_PROFILE,
    IMAGE,
    NAME,
    DATE_OF_BIRTH,
    EMAIL,
    PASSWORD,
    GENDER,
    NATIONALITY,
    ROLE,
    START_NUMBER
}
