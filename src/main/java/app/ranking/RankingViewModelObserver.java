/*
 * Reacts to values observed by RankingViewModel and starts the matching work on it. Filter and
 * ranking changes both end in loadResults with a race id, a ranking id and a filter parameter map.
 * A participant and race pair either sets mutableRaceState once or launches an auto-update
 * coroutine. The running coroutine is kept in pendingJob so that the next pair cancels it.
 */
package app.ranking;

import java.util.Map;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.TimeFormatKt;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;

/* Observers inside the ranking view model; kind selects which observed value is handled. */
public final class RankingViewModelObserver implements Observer {
    public final int kind;
    public final RankingViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless kind 1 finds a filterable ranking with a filter; the loadResults call
        // replaces null with an empty map.
        Map parameters = null;
        switch (kind) {
            case 0: {
                RankingViewModel rankingViewModel = this.viewModel;
                RankingFilter rankingFilter = (RankingFilter) obj;
                if (rankingFilter != null) {
                    // Filters only apply to a filterable ranking
                    Ranking ranking = rankingViewModel.selectedRanking.getValue();
                    if (ranking != null && ranking.filterable) {
                        Race race = rankingViewModel.selectedRace.getValue();
                        // -1 is passed when no race or ranking is selected.
                        long raceId = race != null ? race.id : -1L;
                        Ranking selectedRanking = rankingViewModel.selectedRanking.getValue();
                        rankingViewModel.loadResults(raceId, selectedRanking != null ? selectedRanking.id : -1L, rankingFilter.parameters);
                    }
                }
                return;
            }
            case 1: {
                RankingViewModel rankingViewModel = this.viewModel;
                Ranking ranking = (Ranking) obj;
                if (ranking != null) {
                    // Only a filterable ranking takes the current filter parameters, or an empty
                    // map if there is no filter. Other rankings always load with an empty map.
                    if (ranking.filterable) {
                        RankingFilter value = rankingViewModel.filter.getValue();
                        if (value != null) {
                            parameters = value.parameters;
                        }
                    } else {
                        parameters = MapsKt.emptyMap();
                    }
                    // Example: a filterable ranking with no filter set loads with an empty map,
                    // the same as a non-filterable ranking.
                    rankingViewModel.loadResults(ranking.raceId, ranking.id, parameters == null ? MapsKt.emptyMap() : parameters);
                }
                return;
            }
            default: {
                RankingViewModel rankingViewModel = this.viewModel;
                Pair pair = (Pair) obj;
                Participant participant = (Participant) pair.getFirst();
                Race race = (Race) pair.getSecond();
                Job job = rankingViewModel.pendingJob;
                // Any earlier auto-update is cancelled first, even when the new pair does not
                // match and nothing new starts.
                if (job != null) {
                    job.cancel(null);
                }
                // Only a participant whose race_id equals the race's id is tracked; a null
                // participant or race leaves no job running.
                if (participant != null && race != null && participant.getRace_id() == race.id) {
                    RaceState raceState = participant.getState().getRaceState();
                    switch (raceState) {
                        case BEFORE:
                        case AFTER:
                            // Before the start or after the finish, progress is computed once at
                            // the current time and posted together with the race's state.
                            rankingViewModel.mutableRaceState.setValue(new Pair<>(participant.progressAt(TimeFormatKt.currentTime(), participant.getStart()), race.state));
                            break;
                        case DURING:
                            // During the race, RankingAutoUpdateJob runs in viewModelScope, which
                            // is cancelled when the view model is cleared, and it is stored so the
                            // next pair can cancel it.
                            rankingViewModel.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(rankingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RankingAutoUpdateJob(rankingViewModel, participant, race, null));
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    public RankingViewModelObserver(RankingViewModel rankingViewModel, int i) {
        this.kind = i;
        this.viewModel = rankingViewModel;
    }
}
