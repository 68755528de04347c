/*
 * Binds the ranking-list screen's inflated tree to typed fields. bind looks up sixteen child views
 * in a fixed order inside a labelled block, and the first null breaks out to a throw naming that
 * ID. The included participant row is wrapped by ParticipantItemBinding as soon as it is found,
 * before the later views are checked. The constructor takes each view once and copies three of
 * them into extra fields, so the class has more view fields than constructor parameters.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ParticipantItemBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_ranking_list layout. The screen's helpers read the results list as recycler and
 * rankingList, the ranking chips as recyclerView and the app bar as appBar: those fields hold the same views.
 */
public final class FragmentRankingListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final TextView headerState;

    @NonNull
    public final TextView headerStatus;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageButton infoButton;

    /**
     * Holds the wrapper that ParticipantItemBinding.bindParticipant returned for the included row,
     * not the row's View itself.
     */
    @NonNull
    public final ParticipantItemBinding linkedParticipant;

    @NonNull
    public final LinearLayout raceContainer;

    @NonNull
    public final RecyclerView rankingRecycler;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout recyclerContainer;

    @NonNull
    public final RecyclerView resultsRecycler;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView rankingList;

    @NonNull
    public final CardView scrollToTopButton;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private: only bind calls it, with sixteen checked views and the participant binding. The
     * alias fields take no parameters of their own.
     */
    private FragmentRankingListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView arrow, @NonNull ImageView dropdownArrow, @NonNull ImageButton filterButton,
            @NonNull TextView headerState, @NonNull TextView headerStatus, @NonNull TextView headerTitle,
            @NonNull ImageButton infoButton, @NonNull ParticipantItemBinding linkedParticipant,
            @NonNull LinearLayout raceContainer, @NonNull RecyclerView rankingRecycler,
            @NonNull LinearLayout recyclerContainer, @NonNull RecyclerView resultsRecycler,
            @NonNull CardView scrollToTopButton, @NonNull ImageButton searchButton,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        // Each alias is set from the same parameter as its source field, and all are final. So
        // appBar stays the same object as appBarLayout for the binding's lifetime.
        this.appBar = appBarLayout;
        this.arrow = arrow;
        this.dropdownArrow = dropdownArrow;
        this.filterButton = filterButton;
        this.headerState = headerState;
        this.headerStatus = headerStatus;
        this.headerTitle = headerTitle;
        this.infoButton = infoButton;
        this.linkedParticipant = linkedParticipant;
        this.raceContainer = raceContainer;
        this.rankingRecycler = rankingRecycler;
        // recyclerView takes rankingRecycler, while recycler and rankingList below take
        // resultsRecycler. Mixing them up would hand one list's readers the other list.
        this.recyclerView = rankingRecycler;
        this.recyclerContainer = recyclerContainer;
        this.resultsRecycler = resultsRecycler;
        this.recycler = resultsRecycler;
        this.rankingList = resultsRecycler;
        this.scrollToTopButton = scrollToTopButton;
        this.searchButton = searchButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingListBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) break missingId;
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropdownArrow == null) break missingId;
            id = R.id.filterButton;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) break missingId;
            id = R.id.headerState;
            TextView headerState = ViewBindings.findChildViewById(rootView, id);
            if (headerState == null) break missingId;
            id = R.id.headerStatus;
            TextView headerStatus = ViewBindings.findChildViewById(rootView, id);
            if (headerStatus == null) break missingId;
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) break missingId;
            id = R.id.infoButton;
            ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missingId;
            id = R.id.linkedParticipant;
            // Found as a plain View because the included row is wrapped right after, by
            // ParticipantItemBinding.bindParticipant.
            View linkedParticipant = ViewBindings.findChildViewById(rootView, id);
            if (linkedParticipant == null) break missingId;
            // Runs before raceContainer and the later views are checked, so anything this call
            // throws surfaces before a missing later view is reported.
            ParticipantItemBinding linkedParticipantBinding = ParticipantItemBinding.bindParticipant(linkedParticipant);
            id = R.id.raceContainer;
            LinearLayout raceContainer = ViewBindings.findChildViewById(rootView, id);
            if (raceContainer == null) break missingId;
            id = R.id.rankingRecycler;
            RecyclerView rankingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rankingRecycler == null) break missingId;
            id = R.id.recyclerContainer;
            LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContainer == null) break missingId;
            id = R.id.resultsRecycler;
            RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resultsRecycler == null) break missingId;
            id = R.id.scrollToTopButton;
            CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTopButton == null) break missingId;
            id = R.id.searchButton;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            // The root is cast to CoordinatorLayout only here, after every lookup has passed. A
            // root of another type throws ClassCastException instead of the missing-view message.
            return new FragmentRankingListBinding((CoordinatorLayout) rootView, appBarLayout, arrow, dropdownArrow,
                    filterButton, headerState, headerStatus, headerTitle, infoButton, linkedParticipantBinding,
                    raceContainer, rankingRecycler, recyclerContainer, resultsRecycler, scrollToTopButton,
                    searchButton, swipeRefresh);
        }
        // For example, if searchButton is absent, scrollToTopButton has passed, id is
        // R.id.searchButton, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
