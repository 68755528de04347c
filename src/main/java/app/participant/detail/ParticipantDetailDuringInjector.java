/*
 * Declares a single inject method that takes the participant detail during fragment.
 */
package app.participant.detail;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;

public interface ParticipantDetailDuringInjector {
    void inject(ParticipantDetailDuringFragment participantDetailDuringFragment);
}
