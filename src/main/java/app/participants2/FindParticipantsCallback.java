package app.participants2;

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;

/**
 * Supplies the dependencies of a FindParticipantsFragment instance.
 */
public interface FindParticipantsCallback {
    void inject(FindParticipantsFragment fragment);
}
