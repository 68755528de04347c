/*
 * Copies the role from each observed profile's event settings into the fragment view model's role
 * value.
 */
package app.editprofile.role

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

class ProfileRoleObserver(private val fragment: SettingsEditProfileRoleFragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        // A null profile leaves the role untouched.
        value?.let {
            // If the profile has no event settings, the role is set to null.
            fragment.viewModel.role.value = value.eventSettings?.role
        }
    }
}
