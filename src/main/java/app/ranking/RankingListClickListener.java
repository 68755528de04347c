/*
 * Handles every click on the ranking list screen with one listener class, where the action code
 * given at construction picks the behaviour. Actions 0 to 3 read the current race or ranking from
 * the fragment's RankingViewModel and navigate to the race list, filter, search or info sheet;
 * actions 1 to 3 first log an analytics event. Action 4 smooth-scrolls the list back to its first
 * row. Any other code runs the participant profile flow, which either sets a loading flag when the
 * selected participant is already loaded or fetches the next page of participants.
 */
package app.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.dialog.ListSmoothScroller;
import app.navigation.ViewUtils;
import com.mylaps.eventapp.fivekada.R;
import java.util.Iterator;
import java.util.List;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;

public final class RankingListClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 race list, 1 filter, 2 search, 3 info, 4 scroll to top, and
     * any other value the participant profile flow.
     */
    public final int action;
    public final RankingListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RankingListFragment rankingListFragment = this.fragment;
                androidx.navigation.NavController navController = rankingListFragment.getNavController();
                Race race = rankingListFragment.getRankingViewModel().selectedRace.getValue();
                // With no selected race the navigation action gets -1 as the race id instead of
                // failing on null.
                ViewUtils.navigateSafely(navController, new RankingListToRaceListAction(race != null ? race.id : -1L));
                break;
            case 1:
                RankingListFragment rankingListFragment2 = this.fragment;
                rankingListFragment2.getRankingViewModel().settings.analytics.track(new LoggedEvent("rankings_click_filter", new EventParams.EventInfo(0L, null, 3), null, 4));
                androidx.navigation.NavController navController2 = rankingListFragment2.getNavController();
                // The ranking id is read from rankingId's LiveData value and unboxed, and a null
                // value again becomes -1.
                Long rankingId = (Long) rankingListFragment2.getRankingViewModel().rankingId.getValue();
                ViewUtils.navigateSafely(navController2, new RankingListToRankingFilterAction(rankingId != null ? rankingId.longValue() : -1L));
                break;
            case 2:
                RankingListFragment rankingListFragment3 = this.fragment;
                rankingListFragment3.getRankingViewModel().settings.analytics.track(new LoggedEvent("rankings_click_search", new EventParams.EventInfo(0L, null, 3), null, 4));
                androidx.navigation.NavController navController3 = rankingListFragment3.getNavController();
                Race selectedRace = rankingListFragment3.getRankingViewModel().selectedRace.getValue();
                long raceId = selectedRace != null ? selectedRace.id : -1L;
                Ranking selectedRanking = rankingListFragment3.getRankingViewModel().selectedRanking.getValue();
                long selectedRankingId = selectedRanking != null ? selectedRanking.id : -1L;
                // Each id is resolved on its own, so for example a selected race with id 12 and no
                // selected ranking yields the pair (12, -1).
                ViewUtils.navigateSafely(navController3, new RankingListToSearchRankingAction(raceId, selectedRankingId));
                break;
            case 3:
                RankingListFragment rankingListFragment4 = this.fragment;
                rankingListFragment4.getRankingViewModel().settings.analytics.track(new LoggedEvent("rankings_click_info", new EventParams.EventInfo(0L, null, 3), null, 4));
                ViewUtils.navigateSafely(rankingListFragment4.getNavController(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment));
                break;
            case 4:
                RankingListFragment rankingListFragment5 = this.fragment;
                // Scrolls to position 0 with a smooth scroller rather than jumping there; if the
                // recycler has no layout manager yet, the scroller is never started and nothing
                // happens.
                RecyclerView.SmoothScroller scroller = new ListSmoothScroller(rankingListFragment5.requireContext());
                scroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = rankingListFragment5.getBinding39().recycler.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller);
                    break;
                }
                break;
            default:
                RankingListFragment rankingListFragment6 = this.fragment;
                rankingListFragment6.getRankingViewModel().settings.analytics.track(new LoggedEvent("rankings_click_profile", new EventParams.EventInfo(0L, null, 3), null, 4));
                RankingViewModel rankingViewModel = rankingListFragment6.getRankingViewModel();
                Iterable participants = (List<Participant>) rankingViewModel.mutableParticipants.getValue();
                // Null participant data is replaced by EmptyList.INSTANCE, so the search below always has an
                // Iterable to walk.
                if (participants == null) {
                    participants = kotlin.collections.EmptyList.INSTANCE;
                }
                Participant selectedParticipant = rankingViewModel.participantInput.getValue();
                // isListed stays false when no participant is selected or the participant list is
                // empty, so both cases fall through to the page fetch.
                boolean isListed = false;
                if (selectedParticipant != null) {
                    Iterator iterator = participants.iterator();
                    while (iterator.hasNext()) {
                        // Participants are matched by id rather than by object identity, and the
                        // search stops at the first match.
                        if (((Participant) iterator.next()).getId() == selectedParticipant.getId()) {
                            isListed = true;
                            break;
                        }
                    }
                }
                // A participant already in the loaded list only needs mutableLoading2 set to true.
                // One not yet loaded starts RankingLinkedParticipantPageJob on the next page link,
                // launched in the view model's scope so it is cancelled with the view model.
                // Without a next page link neither happens, and the click has no further effect.
                if (isListed) {
                    rankingViewModel.mutableLoading2.setValue(Boolean.TRUE);
                } else {
                    String nextPageUrl = rankingViewModel.nextPageLink;
                    if (nextPageUrl != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(rankingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RankingLinkedParticipantPageJob(rankingViewModel, nextPageUrl, null));
                    }
                }
                break;
        }
    }

    /**
     * Each instance is bound to one fragment and one fixed action code.
     */
    public RankingListClickListener(RankingListFragment rankingListFragment, int action) {
        this.action = action;
        this.fragment = rankingListFragment;
    }
}
