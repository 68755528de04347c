/*
 * Declares one callback receiving the start number setup fragment when setup is requested.
 */
package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;

public interface ProfileSetupStartNumberCallback {
    void onStartNumberSetupRequested(ProfileSetupStartNumberFragment fragment);
}
