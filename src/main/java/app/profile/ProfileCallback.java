/*
 * Contract for receiving a ProfileFragment to act upon.
 */
package app.profile;

import nu.veldezo.event_core.feature.profile.ProfileFragment;

public interface ProfileCallback {
    void handleProfile(ProfileFragment profileFragment);
}
