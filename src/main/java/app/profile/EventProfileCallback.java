/*
 * Contract for receiving an EventProfileFragment to act upon.
 */
package app.profile;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public interface EventProfileCallback {
    void handleEventProfile(EventProfileFragment eventProfileFragment);
}
