/*
 * Handles clicks in the participant detail bottom sheet, where clickAction selects the action.
 * Action 0 starts a ClaimParticipantTask in the view model's coroutine scope. Any other value
 * records a share with the tracker and opens the share flow for the participant id from the
 * fragment's navigation args.
 */
package app.participant.detail;

import android.view.View;

import app.event.model.ShareItem;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

import kotlin.reflect.KProperty;

import eventmap.ShareHelper;

public final class ParticipantDetailBottomSheetClickListener implements View.OnClickListener {
    public final int clickAction;
    public final ParticipantDetailBottomSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                // A mask of 3 leaves the context and start arguments at their defaults, so the
                // task runs in viewModelScope and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ClaimParticipantTask(viewModel, null), 3, null);
                return;
            }
            default: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                // The id comes from the fragment's args rather than a loaded participant, so
                // sharing does not depend on participant data having arrived.
                long participantId = fragment.getArgs().participantId;
                viewModel.tracker.trackShare(participantId);
                ShareItem.ParticipantItem shareItem = new ShareItem.ParticipantItem(fragment.getArgs().participantId);
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this branch relies on the click arriving while the fragment is attached.
                ShareHelper.share(fragment.requireActivity(), shareItem);
                return;
            }
        }
    }

    public ParticipantDetailBottomSheetClickListener(ParticipantDetailBottomSheetFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }
}
