/*
 * Handles clicks on the profile QR bottom sheet by a case index fixed at construction: 0 records a
 * scan event and navigates to the QR scanner, any other index shares the participant of the
 * current profile. Both paths log through the view model's tracker before acting.
 */
package app.profile.qr;

import android.view.View;

import app.event.model.EntityReference;
import app.navigation.ViewUtils;

import com.mylaps.eventapp.fivekada.R;

import eventmap.EventShare;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel;

public final class ProfileQrClickListener implements View.OnClickListener {
  public final int caseIndex;
  public final ProfileQrBottomSheetFragment fragment;

  public ProfileQrClickListener(ProfileQrBottomSheetFragment profileQrBottomSheetFragment, int n) {
    this.caseIndex = n;
    this.fragment = profileQrBottomSheetFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseIndex) {
      case 0: {
        // Opens the QR scanner.
        ProfileQrBottomSheetFragment fragment = this.fragment;
        fragment.getViewModel().tracker.trackScanQr();
        ViewUtils.navigate(fragment.getNavController(),
            new androidx.navigation.ActionOnlyNavDirections(R.id.action_profileQrBottomSheetFragment_to_scanQrFragment));
        return;
      }
      default: {
        // Shares the participant linked to the current profile.
        ProfileQrBottomSheetFragment fragment = this.fragment;
        Profile profile = fragment.getMainViewModel().getProfile().getValue();
        // Sharing needs both a loaded profile and a linked participant; if either is null the
        // click does nothing and nothing is tracked.
        if (profile != null) {
          Participant participant = profile.participant;
          if (participant != null) {
            ProfileQrViewModel viewModel = fragment.getViewModel();
            long participantId = participant.getId();
            viewModel.tracker.trackShareQr(participantId);
            // The share refers to the participant by id only.
            EntityReference.ParticipantReference reference = new EntityReference.ParticipantReference(participant.getId());
            EventShare.share(fragment.requireActivity(), reference);
          }
        }
        return;
      }
    }
  }
}
