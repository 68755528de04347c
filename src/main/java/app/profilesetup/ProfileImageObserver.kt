/*
 * Loads each non-null image path into the screen's image view with Coil. A null path leaves the
 * current image in place.
 */
package app.profilesetup

import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

@Suppress("unused")
class ProfileImageObserver(
    private val fragment: ProfileSetupImageFragment
) : Observer<String?> {
    override fun onChanged(imagePath: String?) {
        imagePath?.let {
            fragment.binding.image.load(it)
        }
    }
}
