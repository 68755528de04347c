/*
 * Declares a single inject method that takes the participant detail before fragment.
 */
package app.participant.detail;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment;

public interface ParticipantDetailBeforeInjector {
    void inject(ParticipantDetailBeforeFragment participantDetailBeforeFragment);
}
