/*
 * Contract for receiving an AnonymousProfileFragment to act upon.
 */
package app.profile;

import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;

public interface AnonymousProfileCallback {
    void handleAnonymousProfile(AnonymousProfileFragment anonymousProfileFragment);
}
