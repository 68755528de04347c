/*
 * Declares a single inject method that takes the participant detail after fragment.
 */
package app.participant.detail;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;

public interface ParticipantDetailAfterInjector {
    void inject(ParticipantDetailAfterFragment participantDetailAfterFragment);
}
