/*
 * Handles clicks in the participant detail bottom sheet by toggling follow for the captured
 * participant through the fragment's static toggleFollow. The 0 branch and the default branch make
 * the same call, so clickAction does not change the outcome.
 */
package app.participant.detail;

import android.view.View;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailBottomSheetActionListener implements View.OnClickListener {
    public final int clickAction;
    public final ParticipantDetailBottomSheetFragment fragment;
    public final Participant participant;

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Participant participant = this.participant;
                ParticipantDetailBottomSheetFragment.toggleFollow(fragment, participant);
                return;
            }
            default: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Participant participant = this.participant;
                ParticipantDetailBottomSheetFragment.toggleFollow(fragment, participant);
                return;
            }
        }
    }

    /**
     * clickAction is stored with the fragment and participant, but in this class every value leads
     * to the same toggleFollow call.
     */
    public ParticipantDetailBottomSheetActionListener(ParticipantDetailBottomSheetFragment fragment, Participant participant, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
        this.participant = participant;
    }
}
