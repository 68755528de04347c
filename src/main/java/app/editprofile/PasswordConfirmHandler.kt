package app.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

/**
 * Stores the entered password text in the fragment's view model.
 */
class PasswordConfirmHandler(
    private val fragment: SettingsEditProfilePasswordFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Called with each text change; the value is written to the view model's address field.
        fragment.viewModel.address.value = p1
    }
}
