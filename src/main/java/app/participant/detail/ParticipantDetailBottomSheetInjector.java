package app.participant.detail;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

/**
 * Declares a single inject method that takes the participant detail bottom sheet fragment.
 */
public interface ParticipantDetailBottomSheetInjector {
    void inject(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment);
}
