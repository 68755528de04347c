/*
 * Turns an inflated participant-search layout into typed fields. bind looks up eight child views
 * by id in a fixed order and stops at the first one that is absent. Otherwise it passes them all
 * to the private constructor, with the root cast to CoordinatorLayout. The constructor stores each
 * view and stores the recycler a second time as list, so both fields point at one RecyclerView;
 * getRoot returns the coordinator that bind received.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_find_participants layout. The scroll-to-top listener reads the participants list as list: that field holds the same view.
 */
public final class FragmentFindParticipantsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView raceRecycler;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final CardView scrollToTopButton;

    @NonNull
    public final ImageButton search;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The constructor sets this from the recycler argument. It has no lookup of its own and is
     * always the same object as recycler.
     */
    @NonNull
    public final RecyclerView list;

    private FragmentFindParticipantsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull ImageView back, @NonNull RecyclerView raceRecycler, @NonNull RecyclerView recycler, @NonNull CardView scrollToTopButton, @NonNull ImageButton search, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.arrow = arrow;
        this.back = back;
        this.raceRecycler = raceRecycler;
        this.recycler = recycler;
        this.scrollToTopButton = scrollToTopButton;
        this.search = search;
        this.swipeRefresh = swipeRefresh;
        this.list = recycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindParticipantsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with break.
        // Execution reaches the code after the block only through such a break, because the
        // success path returns inside it.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            // Example: if appBarLayout and arrow exist but back does not, id is R.id.back when the
            // break runs. The message then names back, and raceRecycler and the later views are
            // never searched.
            if (appBarLayout == null) break missingId;
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) break missingId;
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.raceRecycler;
            RecyclerView raceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (raceRecycler == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            id = R.id.scrollToTopButton;
            CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTopButton == null) break missingId;
            id = R.id.search;
            ImageButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            // The root is cast, not looked up, so a root that is not a CoordinatorLayout fails
            // here with ClassCastException after all children were found.
            return new FragmentFindParticipantsBinding((CoordinatorLayout) rootView, appBarLayout, arrow, back, raceRecycler, recycler, scrollToTopButton, search, swipeRefresh);
        }
        // getResourceName gives the full package:type/entry form, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
