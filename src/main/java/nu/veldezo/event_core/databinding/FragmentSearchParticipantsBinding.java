/*
 * Binds the participant search screen. bind looks up six child views in a fixed order inside a
 * labelled block and breaks to a throw naming the first missing ID. It casts the root to
 * CoordinatorLayout only once all six are found. FragmentSearchRankingsBinding is a typealias of
 * this class, so any change here also applies to the ranking search.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_search_participants layout. The scroll-to-top listener reads the results list as participantsList: that field holds the same view.
 */
public final class FragmentSearchParticipantsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final CardView scrollToTopButton;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView participantsList;

    /**
     * Private; bind is its only caller. participantsList has no parameter because the constructor
     * fills it from recycler.
     */
    private FragmentSearchParticipantsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow, @NonNull ImageView back, @NonNull RecyclerView recycler, @NonNull CardView scrollToTopButton, @NonNull EditText searchBar, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.back = back;
        this.recycler = recycler;
        this.scrollToTopButton = scrollToTopButton;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
        // Set from the same parameter as recycler, and both fields are final, so the alias cannot
        // drift from the list.
        this.participantsList = recycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchParticipantsBinding bind(@NonNull View rootView) {
        int id;
        // A break here means the lookup just made returned null; id is left at that lookup's ID
        // for the message after the block.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) break missingId;
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            id = R.id.scrollToTopButton;
            CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTopButton == null) break missingId;
            id = R.id.searchBar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            // Reached only when all six views were found. A root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new FragmentSearchParticipantsBinding((CoordinatorLayout) rootView, arrow, back, recycler, scrollToTopButton, searchBar, swipeRefresh);
        }
        // For example, a layout without the arrow view stops at the first check, leaving id as
        // R.id.arrow, which getResourceName turns into the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
