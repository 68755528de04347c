/*
 * Handles clicks in the participant detail after fragment, where clickAction selects the action.
 * Action 0 logs a share-result analytics event for the participant and navigates to the event's
 * share-result destination. Any other value asks the view model to open the ranking and then
 * navigates to the ranking list. Both branches get the NavController from the fragment's
 * navController holder and navigate through ViewUtils.navigateSafe.
 */
package app.participant.detail;

import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import app.navigation.ViewUtils;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;

import app.event.EventSelection;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

import kotlin.reflect.KProperty;

public final class ParticipantDetailAfterClickListener implements View.OnClickListener {
    public final int clickAction;
    public final ParticipantDetailAfterFragment fragment;
    public final Participant participant;

    @Override
    public final void onClick(View view) {
        // Any value other than 0 falls to the ranking branch, so a listener built with an
        // unexpected action opens the ranking.
        switch (clickAction) {
            case 0: {
                ParticipantDetailAfterFragment fragment = this.fragment;
                Participant participant = this.participant;
                KProperty[] delegatedProperties = ParticipantDetailAfterFragment.delegatedProperties;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                long participantId = participant.getId();
                // The event is logged before any navigation is attempted, keyed by the
                // participant's id.
                viewModel.tracker.logger.log(new LoggedEvent("participant_detail_click_share_result", new EventParams.ParticipantId(participantId), null, 4));
                NavController navController = (NavController) fragment.navController.getValue();
                EventSelection eventSelection = EventSelection.INSTANCE;
                // EventSelection supplies the share-result target for the event, and that target
                // builds its directions from the whole participant rather than only its id.
                ViewUtils.navigateSafe(navController, EventSelection.getShareResultTarget().getNavDirections(participant));
                return;
            }
            default: {
                ParticipantDetailAfterFragment fragment = this.fragment;
                Participant participant = this.participant;
                long participantId = participant.getId();
                KProperty[] delegatedProperties = ParticipantDetailAfterFragment.delegatedProperties;
                // openRanking receives the participant id before the ranking list is shown, so the
                // view model is updated first.
                fragment.getViewModel().openRanking(participantId);
                ViewUtils.navigateSafe((NavController) fragment.navController.getValue(),
                        new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_ranking_list));
                return;
            }
        }
    }

    /**
     * The fragment and participant are captured once, so each click acts on this participant
     * rather than on any later value.
     */
    public ParticipantDetailAfterClickListener(ParticipantDetailAfterFragment fragment, Participant participant, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
        this.participant = participant;
    }
}
