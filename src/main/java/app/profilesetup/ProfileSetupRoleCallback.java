/*
 * Declares one callback receiving the role setup fragment when setup is requested.
 */
package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;

public interface ProfileSetupRoleCallback {
    void onRoleSetupRequested(ProfileSetupRoleFragment fragment);
}
