package app.profilesetup;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;

public interface ProfileSetupStepListener {
    /**
     * A single abstract method, so it can be given as a lambda.
     */
    void onStepAttached(ProfileSetupFragment profileSetupFragment);
}
