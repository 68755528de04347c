/*
 * Drives the ranking list screen from observed values: each instance handles one value, chosen by
 * kind, and casts the emitted object to the type that kind expects. Most kinds write straight into
 * the fragment's view binding or adapters, such as the refresh spinner, filter tint, search
 * button, results list and linked participant header. Kinds 4 and 5 pick a race or ranking and
 * hand the choice back to RankingViewModel, and kind 10 rewrites the view model's participant
 * list. The fragment's resultsAdapter and rankingAdapter may be null, and kinds that need them
 * skip that work.
 */
package app.ranking;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.fivekada.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.ParticipantItemBinding;
import app.dialog.TopSmoothScroller;
import app.event.EventSelection;
import app.event.model.ParticipantStats;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.preferences.AppPreferences;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;

/* Observers of the ranking list screen; kind selects which observed value is handled. */
public final class RankingListObserver<T> implements Observer<T> {
    /**
     * Selects the branch of onChanged: 0 through 10 each have their own case, and every other
     * value falls to the default, which treats the emitted value as a Profile. A kind paired with
     * a value of another type fails with a ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Fragment whose binding, adapters and view model every case reads; together with kind it is
     * the only state the observer holds.
     */
    public final RankingListFragment fragment;

    @Override
    public final void onChanged(T obj) {
        // Raw View visibility codes: 8 is View.GONE and 4 is View.INVISIBLE, while 0 passed to
        // setVisibility below is View.VISIBLE.
        int gone = 8;
        int invisible = 4;
        switch (kind) {
            // Kind 0: shows or hides the pull-to-refresh spinner from the loading flag; a null
            // emission would throw when unboxed.
            case 0: {
                RankingListFragment rankingListFragment = this.fragment;
                Boolean isLoading = (Boolean) obj;
                rankingListFragment.getBinding().swipeRefresh.setRefreshing(isLoading);
                return;
            }
            // Kind 1: scrolls the results list so the selected participant's row sits at the top.
            // Nothing happens when resultsAdapter is null or no Participant row has
            // selectedParticipantId.
            case 1: {
                RankingListFragment rankingListFragment = this.fragment;
                Boolean _bool = (Boolean) obj;
                ParticipantAdapter participantAdapter = rankingListFragment.resultsAdapter;
                if (participantAdapter != null) {
                    // Find the row of the selected participant
                    Iterator<Object> listIterator = participantAdapter.items.iterator();
                    Object participant;
                    while (true) {
                        if (!listIterator.hasNext()) {
                            participant = null;
                            break;
                        }
                        participant = listIterator.next();
                        // Non-participant rows in items fail the instanceof check, so only
                        // Participant entries can match.
                        if (participant instanceof Participant
                                && ((Participant) participant).getId() == participantAdapter.selectedParticipantId) {
                            break;
                        }
                    }
                    Integer position;
                    if (participant == null) {
                        position = null;
                    } else {
                        // indexOf makes a second pass over items and returns the position of the
                        // first element equal to the match found above.
                        position = Integer.valueOf(participantAdapter.items.indexOf(participant));
                    }
                    if (position != null) {
                        int intValue = position.intValue();
                        rankingListFragment.getBinding().appBar.setExpanded(false, true);
                        // The scroller is handed to the recycler's layout manager; if the recycler
                        // has no layout manager, the target is dropped and no scroll happens.
                        RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(rankingListFragment.requireContext());
                        topSmoothScroller.setTargetPosition(intValue);
                        RecyclerView.LayoutManager layoutManager = rankingListFragment.getBinding().recycler.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.startSmoothScroll(topSmoothScroller);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 2: tints the filter button with the event's primary colour while a filter is
            // active, else with the color_on_background_40 resource.
            case 2: {
                RankingListFragment rankingListFragment = this.fragment;
                Boolean isFiltering = (Boolean) obj;
                ImageButton imageButton = rankingListFragment.getBinding().filterButton;
                imageButton.setImageTintList(isFiltering.booleanValue() ? EventSelection.getPrimaryColorStateList() : ContextCompat.getColorStateList(rankingListFragment.requireContext(), R.color.color_on_background_40));
                return;
            }
            // Kind 3: the search button keeps its layout space when hidden because it is made
            // INVISIBLE, not GONE.
            case 3: {
                RankingListFragment rankingListFragment = this.fragment;
                Boolean hasSearchRanking = (Boolean) obj;
                View view = rankingListFragment.getBinding().searchButton;
                view.setVisibility(hasSearchRanking.booleanValue() ? 0 : invisible);
                return;
            }
            // Kind 4: chooses which race the view model selects whenever the race list changes.
            case 4: {
                RankingListFragment rankingListFragment = this.fragment;
                List<? extends Race> races = (List) obj;
                SharedPreferences sharedPreferences = AppPreferences.defaultPreferences;
                // -1 is the stored sentinel for no saved race; it maps to null so the match test
                // below cannot succeed.
                long storedId = sharedPreferences.getLong("last_viewed_ranking_race", -1L);
                Long lastViewedId = storedId == -1 ? null : Long.valueOf(storedId);
                // Keep the last viewed race only while it is still in the list, else take the first
                boolean found = false;
                // Example: saved id 42 with races [7, 42] selects 42; with races [7, 9] the saved
                // id is dropped and 7 is selected; an empty list selects null.
                if (!races.isEmpty()) {
                    Iterator<? extends Race> it = races.iterator();
                    while (it.hasNext()) {
                        long raceId = it.next().id;
                        if (lastViewedId != null && raceId == lastViewedId.longValue()) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    lastViewedId = null;
                }
                Long selectedId;
                if (lastViewedId == null) {
                    Race race = (Race) CollectionsKt.firstOrNull(races);
                    if (race != null) {
                        selectedId = Long.valueOf(race.id);
                    } else {
                        selectedId = null;
                    }
                } else {
                    selectedId = lastViewedId;
                }
                // selectRace is called even with null, so an empty race list also reaches the view
                // model.
                rankingListFragment.getRankingViewModel().selectRace(selectedId);
                return;
            }
            // Kind 5: makes the same choice as kind 4 for rankings, using the last_viewed_ranking
            // key, and also refreshes the ranking strip.
            case 5: {
                RankingListFragment rankingListFragment = this.fragment;
                List<? extends Ranking> rankings = (List) obj;
                SharedPreferences sharedPreferences = AppPreferences.defaultPreferences;
                long storedId = sharedPreferences.getLong("last_viewed_ranking", -1L);
                Long lastViewedId = storedId == -1 ? null : Long.valueOf(storedId);
                // Keep the last viewed ranking only while it is still in the list, else take the first
                boolean found = false;
                if (!rankings.isEmpty()) {
                    Iterator<? extends Ranking> it = rankings.iterator();
                    while (it.hasNext()) {
                        long rankingId = it.next().id;
                        if (lastViewedId != null && rankingId == lastViewedId.longValue()) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    lastViewedId = null;
                }
                Long selectedId;
                if (lastViewedId == null) {
                    Ranking ranking = (Ranking) CollectionsKt.firstOrNull(rankings);
                    if (ranking != null) {
                        selectedId = Long.valueOf(ranking.id);
                    } else {
                        selectedId = null;
                    }
                } else {
                    selectedId = lastViewedId;
                }
                // The adapter's list is replaced in place and fully redrawn before
                // setDefaultRanking runs; a null adapter skips only this refresh.
                RankingAdapter rankingAdapter = rankingListFragment.rankingAdapter;
                if (rankingAdapter != null) {
                    rankingAdapter.rankings.clear();
                    rankingAdapter.rankings.addAll(rankings);
                    rankingAdapter.notifyDataSetChanged();
                }
                rankingListFragment.getRankingViewModel().setDefaultRanking(selectedId);
                View view = rankingListFragment.getBinding().rankingRecycler;
                // The ranking recycler is made visible on every emission, even for an empty list.
                view.setVisibility(0);
                return;
            }
            // Kind 6: fills the linked participant header, or only hides it when the emitted
            // participant is null.
            case 6: {
                RankingListFragment rankingListFragment = this.fragment;
                Participant participant = (Participant) obj;
                if (participant != null) {
                    ParticipantAdapter participantAdapter = rankingListFragment.resultsAdapter;
                    if (participantAdapter != null) {
                        // The id is stored first, so the filter below and kind 1's scroll search
                        // both look for this participant.
                        participantAdapter.selectedParticipantId = participant.getId();
                        Iterable iterable = participantAdapter.items;
                        // Matches are collected into a separate list before removal so items is
                        // not modified while it is being iterated; removing them takes the linked
                        // participant out of the results list.
                        ArrayList<Object> matching = new ArrayList<>();
                        for (Object item : iterable) {
                            if (item instanceof Participant
                                    && ((Participant) item).getId() == participantAdapter.selectedParticipantId) {
                                matching.add(item);
                            }
                        }
                        for (Object item : matching) {
                            // Each removal looks up the item's current index, because earlier
                            // removals shift later positions.
                            participantAdapter.removeItem(participantAdapter.items.indexOf(item));
                        }
                    }
                    ParticipantItemBinding participantItemBinding = rankingListFragment.getBinding().linkedParticipant;
                    participantItemBinding.progress.setFinishedStrokeColor(EventSelection.getSecondaryColor());
                    EventProfileStateButton eventProfileStateButton = participantItemBinding.followButton;
                    // The follow button is made INVISIBLE, so it still keeps its space in the row.
                    eventProfileStateButton.setVisibility(4);
                    participantItemBinding.position.setTextColor(EventSelection.getPrimaryColor());
                    ImageView imageView = participantItemBinding.image;
                    // Any pending Coil request on the image view is cleared and the old drawable
                    // is dropped, so a previous participant's photo cannot remain or land later.
                    coil.ImageViews.clear(imageView);
                    participantItemBinding.image.setImageDrawable(null);
                    ParticipantProfile participantProfile = participant.getProfile();
                    // A photo is requested only when the profile has an image URL; Coil loads it
                    // asynchronously into the image view.
                    if (participantProfile != null) {
                        String image = participantProfile.image;
                        if (image != null) {
                            ImageView target = participantItemBinding.image;
                            Context context = target.getContext();
                            ImageLoader imageEnqueuer = Coil.imageLoader(context);
                            Context requestContext = target.getContext();
                            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(requestContext);
                            imageRequestBuilder.data(image);
                            imageRequestBuilder.target(target);
                            imageEnqueuer.enqueue(imageRequestBuilder.build());
                        }
                    }
                    participantItemBinding.initials.setText(participant.getInitials());
                    View initialsView = participantItemBinding.initials;
                    ParticipantProfile profile = participant.getProfile();
                    // Initials are VISIBLE exactly when there is no profile image and GONE
                    // otherwise, so the photo and the initials never show together.
                    initialsView.setVisibility((profile != null ? profile.image : null) == null ? 0 : gone);
                    participantItemBinding.name.setText(participant.getFullName());
                }
                View view = rankingListFragment.getBinding().linkedParticipant.rootView;
                // Also runs for null: the header is VISIBLE only when a participant was emitted.
                view.setVisibility(participant != null ? 0 : gone);
                return;
            }
            // Kind 7: shows or hides the header from a flag without touching its contents.
            case 7: {
                RankingListFragment rankingListFragment = this.fragment;
                Boolean isVisible = (Boolean) obj;
                View view = rankingListFragment.getBinding().linkedParticipant.rootView;
                view.setVisibility(isVisible.booleanValue() ? 0 : gone);
                return;
            }
            // Kind 8: updates the header's position, status, progress and time from a
            // (ParticipantStats, RaceState) pair.
            case 8: {
                RankingListFragment rankingListFragment = this.fragment;
                Pair pair = (Pair) obj;
                ParticipantStats participantStats = (ParticipantStats) pair.getFirst();
                RaceState raceState = (RaceState) pair.getSecond();
                Participant participant = participantStats.participant;
                ParticipantItemBinding participantItemBinding = rankingListFragment.getBinding().linkedParticipant;
                TextView textView = participantItemBinding.position;
                String positionText;
                // Position uses the race state from the pair: before the start it shows the start
                // number, or empty text if there is none, and otherwise the position text.
                switch (raceState) {
                    case BEFORE:
                        positionText = participant.startNumber;
                        if (positionText == null) {
                            positionText = "";
                        }
                        break;
                    default:
                        positionText = participant.getPositionText();
                        break;
                }
                textView.setText(positionText);
                participantItemBinding.status.setText(participantStats.statusText(rankingListFragment.requireContext()));
                participantItemBinding.progress.setProgress(participantStats.percent());
                TextView timeView = participantItemBinding.time;
                String timeText;
                // Time uses the participant's own race state instead, showing nothing before their
                // start and the formatted duration after it.
                switch (participant.getState().getRaceState()) {
                    case BEFORE:
                        timeText = "";
                        break;
                    default:
                        timeText = participant.getFormattedDuration();
                        break;
                }
                timeView.setText(timeText);
                return;
            }
            // Kind 9: passes the new results to the adapter together with two flags computed from
            // the view model.
            case 9: {
                RankingListFragment rankingListFragment = this.fragment;
                List<Participant> results = (List) obj;
                ParticipantAdapter participantAdapter = rankingListFragment.resultsAdapter;
                if (participantAdapter != null) {
                    RankingViewModel rankingViewModel = rankingListFragment.getRankingViewModel();
                    List<Participant> value = rankingViewModel.mutableParticipants.getValue();
                    Participant first;
                    Integer currentPosition;
                    int firstPosition;
                    // firstPosition comes from the first participant in mutableParticipants and
                    // defaults to 1 when the list, its first entry or that entry's currentPosition
                    // is missing.
                    if (value != null && (first = (Participant) CollectionsKt.firstOrNull(value)) != null
                            && (currentPosition = first.currentPosition) != null) {
                        firstPosition = currentPosition;
                    } else {
                        firstPosition = 1;
                    }
                    // Second flag example: a first currentPosition of 51 with a selectedSlug gives
                    // true, while currentPosition 1, an empty list or a null slug gives false. The
                    // third flag is true while nextPageLink is set.
                    participantAdapter.updateItems(results, !(firstPosition == 1 || rankingViewModel.selectedSlug == null), rankingListFragment.getRankingViewModel().nextPageLink != null);
                }
                return;
            }
            // Kind 10: swaps the participant with the same id in the view model's list for the
            // updated one.
            case 10: {
                RankingListFragment rankingListFragment = this.fragment;
                Participant updatedParticipant = (Participant) obj;
                RankingViewModel rankingViewModel = rankingListFragment.getRankingViewModel();
                List<Participant> value = rankingViewModel.mutableParticipants.getValue();
                List<Participant> participants;
                if (value != null) {
                    // A copy is edited and then set, so the old list object is never mutated and
                    // setValue hands observers a new list.
                    participants = CollectionsKt.toMutableList(value);
                } else {
                    participants = new ArrayList<>();
                }
                Iterator<Participant> listIterator = participants.iterator();
                // index counts entries until the first id match; -1 means no match, and then
                // nothing is written.
                int index = 0;
                while (true) {
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (listIterator.next().getId() == updatedParticipant.getId()) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    participants.set(index, updatedParticipant);
                    rankingViewModel.mutableParticipants.setValue(participants);
                    return;
                }
                return;
            }
            // Default, for any kind other than 0 to 10: every profile change calls the view
            // model's reload.
            default: {
                RankingListFragment rankingListFragment = this.fragment;
                Profile profile = (Profile) obj;
                rankingListFragment.getRankingViewModel().reload();
                return;
            }
        }
    }

    /**
     * Each instance stays bound to one fragment and one kind for its whole life, since both fields
     * are final.
     */
    public RankingListObserver(RankingListFragment rankingListFragment, int i) {
        this.kind = i;
        // The switch has only a default branch, so every kind stores the fragment the same way.
        switch (i) {
            default:
                this.fragment = rankingListFragment;
                return;
        }
    }
}
