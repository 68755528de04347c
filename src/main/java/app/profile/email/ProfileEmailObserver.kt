/*
 * Fills the email field of the edit-profile email fragment's binding with the observed profile's
 * email; a null profile leaves the field unchanged.
 */
package app.profile.email

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class ProfileEmailObserver(private val fragment: SettingsEditProfileEmailFragment): Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        value?.let { profile ->
            fragment.binding.email.setText(profile.profileEmail)
        }
    }
}
