/*
 * Declares one callback receiving the notifications setup fragment when setup is requested.
 */
package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;

public interface ProfileSetupNotificationsCallback {
    void onNotificationsSetupRequested(ProfileSetupNotificationsFragment fragment);
}
