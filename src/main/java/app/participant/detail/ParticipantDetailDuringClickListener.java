/*
 * Handles clicks in the participant detail during fragment, where clickAction selects the action.
 * Action 0 logs a show-on-map analytics event and navigates to tracking for the participant and
 * its race. Any other value asks the view model to open the ranking and then navigates to the
 * ranking list. Both branches get the NavController from the fragment's navController holder and
 * navigate through ViewUtils.navigateSafe.
 */
package app.participant.detail;

import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import app.navigation.TrackingDirections;
import app.navigation.ViewUtils;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;

import kotlin.reflect.KProperty;

public final class ParticipantDetailDuringClickListener implements View.OnClickListener {
    public final int clickAction;
    public final ParticipantDetailDuringFragment fragment;
    public final Participant participant;

    @Override
    public final void onClick(View view) {
        // Any value other than 0 falls to the ranking branch, so an unexpected action opens the
        // ranking.
        switch (clickAction) {
            case 0: {
                ParticipantDetailDuringFragment fragment = this.fragment;
                Participant participant = this.participant;
                KProperty[] delegatedProperties = ParticipantDetailDuringFragment.delegatedProperties;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                long participantId = participant.getId();
                // The event is logged before navigation is attempted, keyed by the participant's
                // id.
                viewModel.tracker.logger.log(new LoggedEvent("participant_detail_click_show_on_map", new EventParams.ParticipantId(participantId), null, 4));
                NavController navController = (NavController) fragment.navController.getValue();
                long id = participant.getId();
                long raceId = participant.raceId;
                // Tracking needs both ids. For example, participant 12 in race 3 gives
                // TrackingDirections(12, 3).
                ViewUtils.navigateSafe(navController, new TrackingDirections(id, raceId));
                return;
            }
            default: {
                ParticipantDetailDuringFragment fragment = this.fragment;
                Participant participant = this.participant;
                long participantId = participant.getId();
                KProperty[] delegatedProperties = ParticipantDetailDuringFragment.delegatedProperties;
                // The view model gets the participant id before navigation, using the same
                // bottom-sheet-to-ranking-list action as the after fragment's listener.
                fragment.getViewModel().openRanking(participantId);
                ViewUtils.navigateSafe((NavController) fragment.navController.getValue(),
                        new ActionOnlyNavDirections(R.id.action_participantDetailBottomSheetFragment_to_ranking_list));
                return;
            }
        }
    }

    /**
     * The fragment and participant are captured once, so clicks act on this participant rather
     * than any later value.
     */
    public ParticipantDetailDuringClickListener(ParticipantDetailDuringFragment fragment, Participant participant, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
        this.participant = participant;
    }
}
