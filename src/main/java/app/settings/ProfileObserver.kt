/*
 * Fills the pin code screen's header with the user's avatar, initials and full name whenever the
 * observed profile changes.
 */
package app.settings

import androidx.core.view.isGone
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

class ProfileObserver(private val fragment: SettingsPinCodeFragment) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        // A null profile leaves all views unchanged.
        profile?.let {
            // Avatar image
            profile.avatarUrl?.let {
                // With no avatar URL the image is not cleared; only the initials are shown over
                // it.
                fragment.binding.image.load(it)
            }

            // Initials
            fragment.binding.initials.text = profile.initials()

            // Initials are hidden when an avatar is set
            fragment.binding.initials.isGone = profile.avatarUrl != null

            fragment.binding.name.text = profile.fullName()
        }
    }
}
