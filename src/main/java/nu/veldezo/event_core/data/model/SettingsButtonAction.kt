/*
 * Lists the actions a settings button row can trigger, from account actions such as LOG_IN and
 * DELETE_PROFILE to edit-profile fields such as EMAIL and START_NUMBER, and gives each one a title
 * string resource through titleRes.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.fivekada.R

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
    START_NUMBER;

    /** The row's title, as the settings and edit-profile lists show it. */
    val titleRes: Int
        get() = when (this) {
            // The when covers every constant with no else branch, so a new constant does not
            // compile until it gets a title here. Some keys differ from the constant's name:
            // DELETE_PROFILE uses settings_remove_account, NATIONALITY uses
            // settings_edit_profile_country and START_NUMBER uses a profile_ key.
            REGISTER -> R.string.settings_register
            LOG_IN -> R.string.settings_log_in
            LOG_OUT -> R.string.settings_log_out
            EDIT_PROFILE -> R.string.settings_edit_profile
            APPEARANCE -> R.string.settings_appearance
            UNITS -> R.string.settings_units
            FEATURES -> R.string.settings_features
            ABOUT -> R.string.settings_about
            FEEDBACK -> R.string.settings_feedback
            PRIVACY_POLICY -> R.string.settings_privacy_policy
            TERMS_OF_USE -> R.string.settings_terms_of_use
            DELETE_PROFILE -> R.string.settings_remove_account
            IMAGE -> R.string.settings_edit_profile_photo
            NAME -> R.string.settings_edit_profile_name
            DATE_OF_BIRTH -> R.string.settings_edit_profile_date_of_birth
            EMAIL -> R.string.settings_edit_profile_email
            PASSWORD -> R.string.settings_edit_profile_password
            GENDER -> R.string.settings_edit_profile_gender
            NATIONALITY -> R.string.settings_edit_profile_country
            ROLE -> R.string.settings_edit_profile_role
            START_NUMBER -> R.string.profile_start_number_title
        }
}
