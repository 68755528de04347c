/*
 * Declares a single callback that receives a ProfileSetupGpsFragment.
 */
package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;

public interface ProfileSetupGpsListener {
    void onGpsFragmentShown(ProfileSetupGpsFragment profileSetupGpsFragment);
}
