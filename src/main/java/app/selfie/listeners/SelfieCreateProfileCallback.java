/*
 * Callback that receives the SelfieCreateProfileBottomSheetFragment through its one method,
 * onCreateProfile.
 */
package app.selfie.listeners;

import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment;

public interface SelfieCreateProfileCallback {
    void onCreateProfile(SelfieCreateProfileBottomSheetFragment fragment);
}
