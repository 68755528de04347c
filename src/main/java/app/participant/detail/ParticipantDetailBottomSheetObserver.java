/*
 * Observes LiveData for the participant detail bottom sheet, where observerId decides how each
 * emitted value is used. Id 0 reloads the participant on a matching update event. Ids 1 to 4 set
 * the visibility of the this-is-me button, the follow loading state, the progress text and bar,
 * and the follow views. Id 5 shows a create-profile dialog, and any other id navigates to claim
 * the participant. Each case casts the value to the type its id expects, so attaching an observer
 * with the wrong id to a LiveData throws ClassCastException.
 */
package app.participant.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.fivekada.R;

import app.navigation.ViewUtils;

import androidx.navigation.NavController;

import app.dialog.DialogBuilder;

import app.event.EventSelection;

import app.event.model.ParticipantStats;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

import kotlin.reflect.KProperty;

import app.result.Result;

public final class ParticipantDetailBottomSheetObserver implements Observer {
    public final int observerId;
    public final ParticipantDetailBottomSheetFragment fragment;

    @Override
    public final void onChanged(Object data) {
        int observerId = this.observerId;
        // 8 is View.GONE and 0 is View.VISIBLE; the visibility calls below use these raw values.
        int gone = 8;
        // Stays null so that claim navigation passes a null name when no participant has been
        // loaded.
        String fallback = null;
        switch (observerId) {
            case 0: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Result event = (Result) data;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // Result kinds other than ParticipantUpdated are ignored.
                if (event instanceof Result.ParticipantUpdated) {
                    Result.ParticipantUpdated updated = (Result.ParticipantUpdated) event;
                    // Only reload when the update concerns the participant shown here
                    if (updated.participantId == fragment.getArgs().participantId) {
                        ParticipantDetailViewModel viewModel = fragment.getViewModel();
                        long participantId = updated.participantId;
                        // Launched in viewModelScope with default context and start. For example,
                        // an update for id 42 while the sheet shows 42 starts a reload, but an
                        // update for id 17 does nothing.
                        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ReloadParticipantTask(viewModel, participantId, null), 3, null);
                    }
                }
                return;
            }
            case 1: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Profile profile = (Profile) data;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                View thisIsMeButton = fragment.getBinding().thisIsMeButton;
                // Visible (0) only when a profile exists and hasParticipant() is false; a null
                // profile, or one that already has a participant, gives GONE (8). The 1/0 int
                // compared with 0 is the same test as that boolean.
                thisIsMeButton.setVisibility((profile != null && !profile.hasParticipant() ? 1 : 0) != 0 ? 0 : gone);
                return;
            }
            case 2: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Boolean loading = (Boolean) data;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                EventProfileStateButton followState = fragment.getBinding().followState;
                followState.setLoading(loading);
                return;
            }
            case 3: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                ParticipantStats stats = (ParticipantStats) data;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // The progress text is built with the fragment's Context, and requireContext
                // throws IllegalStateException if the fragment is detached.
                fragment.getBinding().progressText.setText(stats.getProgressText(fragment.requireContext()));
                fragment.getBinding().progressBar.setProgress(stats.getProgress());
                return;
            }
            case 4: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                Boolean visible = (Boolean) data;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                View followState = fragment.getBinding().followState;
                // followState and followButton are shown or hidden together from one flag; a null
                // Boolean throws NullPointerException on booleanValue.
                followState.setVisibility(visible.booleanValue() ? 0 : 8);
                View followButton = fragment.getBinding().followButton;
                followButton.setVisibility(visible.booleanValue() ? 0 : gone);
                return;
            }
            case 5: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // The emitted value is ignored here, and each emission builds and shows a new
                // dialog.
                DialogBuilder dialog = new DialogBuilder(fragment.requireContext(), 0);
                EventSelection eventSelection = EventSelection.INSTANCE;
                // The profile icon is paired with the event's primary color from EventSelection.
                dialog.setIcon(R.drawable.ic_profile, EventSelection.getPrimaryColor());
                dialog.setTitle(R.string.claim_participant_create_profile_dialog_title);
                dialog.setMessage(R.string.claim_participant_create_profile_dialog_message);
                // Only the positive button gets an action, a CreateProfileConfirmAction bound to
                // this fragment; the negative button is given no action here.
                dialog.setPositiveButton(R.string.general_create_profile, new CreateProfileConfirmAction(fragment));
                dialog.setNegativeButton(R.string.general_cancel);
                dialog.show();
                return;
            }
            default: {
                ParticipantDetailBottomSheetFragment fragment = this.fragment;
                KProperty[] delegatedProperties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // The emitted value is ignored; the name is read from the view model's current
                // participant at the moment of emission.
                NavController navController = fragment.getNavController();
                Participant participant = fragment.getViewModel().participant.getValue();
                // If no participant has loaded yet, the directions receive the null fallback as
                // the name.
                String name = participant != null ? participant.name : fallback;
                ViewUtils.navigateSafe(navController, new ClaimParticipantDirections(name));
                return;
            }
        }
    }

    public ParticipantDetailBottomSheetObserver(ParticipantDetailBottomSheetFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }
}
