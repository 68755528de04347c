/*
 * Takes an email string and assigns it to the email value held by the fragment's view model.
 */
package app.profile.email

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class SetEmailLambda(private val fragment: SettingsEditProfileEmailFragment): Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(email: String) {
        fragment.viewModel.email.value = email
    }
}
