/*
 * Contract for receiving a GlobalProfileFragment to act upon.
 */
package app.profile;

import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;

public interface GlobalProfileCallback {
    void handleGlobalProfile(GlobalProfileFragment globalProfileFragment);
}
