/*
 * Observes profile changes for the image setup screen. It copies the avatar URL into the view
 * model and shows the initials only when the profile has no avatar URL.
 */
package app.profilesetup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

@Suppress("unused")
class ProfileAvatarObserver(
    private val fragment: ProfileSetupImageFragment
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        // A null profile is ignored, so the avatar path and the initials stay as they were.
        profile?.let {
            with(fragment) {
                viewModel.avatarPath.setValue(profile.avatarUrl)

                binding.initials.text = profile.initials()
                binding.initials.isVisible =
                    profile.avatarUrl == null
            }
        }
    }
}
