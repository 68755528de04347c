/*
 * Declares one callback that receives the image setup fragment when setup is requested.
 */
package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

public interface ProfileSetupImageCallback {
    void onImageSetupRequested(ProfileSetupImageFragment fragment);
}
