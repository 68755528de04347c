/*
 * Reacts to changes in the search screen's LiveData, with the kind code given at construction
 * deciding how the value is read. Kind 0 takes a Boolean and drives the swipe-refresh spinner.
 * Kind 1 takes a participant list and hands it to the fragment's ParticipantAdapter. Any other
 * kind takes a single Participant and writes it back into the view model's participantsData, in
 * place of the entry with the same id.
 */
package app.ranking;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;

public final class SearchRankingObserver implements Observer {

    public final int kind;
    public final SearchRankingFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num;
        // Defaults to 1, so a missing, empty or position-less first participant counts as position
        // 1 below.
        int currentPosition = 1;
        switch (this.kind) {
            case 0:
                SearchRankingFragment searchRankingFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = searchRankingFragment.getBinding40().swipeRefresh;
                refreshLayout.setRefreshing(bool);
                break;
            case 1:
                SearchRankingFragment searchRankingFragment2 = this.fragment;
                List list = (List) obj;
                ParticipantAdapter participantAdapter = searchRankingFragment2.rankingAdapter;
                if (participantAdapter != null) {
                    SearchRankingViewModel searchRankingViewModel = searchRankingFragment2.getViewModel();
                    List<Participant> participants = searchRankingViewModel.participantsData.getValue();
                    // The position comes from the first entry of the view model's
                    // participantsData, not from the list passed to this observer.
                    Participant firstParticipant = participants != null ? kotlin.collections.CollectionsKt.firstOrNull(participants) : null;
                    if (!(firstParticipant == null || (num = firstParticipant.currentPosition) == null)) {
                        currentPosition = num.intValue();
                    }
                    // The second flag is true only when that position is not 1 and a query is set;
                    // for example, position 4 with a query gives true and position 1 gives false.
                    // The third flag is true while a next page URL exists. With a null adapter the
                    // update is dropped.
                    participantAdapter.updateItems(list, currentPosition != 1 && searchRankingViewModel.currentQuery != null, searchRankingFragment2.getViewModel().nextPageUrl != null);
                    break;
                }
                break;
            default:
                SearchRankingFragment searchRankingFragment3 = this.fragment;
                Participant participant = (Participant) obj;
                SearchRankingViewModel viewModel = searchRankingFragment3.getViewModel();
                List<Participant> currentParticipants = viewModel.participantsData.getValue();
                List updatedParticipants;
                if (currentParticipants != null) {
                    // A copy is edited and then set as a new value, instead of changing the list
                    // the LiveData already holds.
                    updatedParticipants = kotlin.collections.CollectionsKt.toMutableList(currentParticipants);
                } else {
                    updatedParticipants = new ArrayList();
                }
                Iterator it = updatedParticipants.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((Participant) it.next()).getId() == participant.getId()) {
                        break;
                    }
                    index++;
                }
                // Only the first entry with a matching id is replaced; for example, ids [5, 7, 9]
                // with an update for 7 change index 1. A participant not in the list leaves
                // participantsData untouched.
                if (index != -1) {
                    updatedParticipants.set(index, participant);
                    viewModel.participantsData.setValue(updatedParticipants);
                    break;
                }
                break;
        }
    }

    public SearchRankingObserver(SearchRankingFragment searchRankingFragment, int kind) {
        this.kind = kind;
        this.fragment = searchRankingFragment;
    }
}
