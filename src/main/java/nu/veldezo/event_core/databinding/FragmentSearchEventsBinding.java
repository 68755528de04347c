/*
 * Binds the event search screen. bind looks up six child views under the root in a fixed order,
 * and the first one missing breaks out of the labelled block to a throw naming its ID. The
 * recycler is stored twice, as recycler and list, so both fields hold one view. The root is cast
 * to ConstraintLayout only once every lookup has passed.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_search_events layout.
 */
public final class FragmentSearchEventsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    /** The recycler under the name the scroll-to-top listeners read it by. */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button scrollToTopButton;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final EditText searchBarInput;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private; bind is its only caller, and it passes views it has already checked for null.
     */
    private FragmentSearchEventsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recycler, @NonNull Button scrollToTopButton, @NonNull LinearLayout searchBar, @NonNull EditText searchBarInput, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.back = back;
        this.recycler = recycler;
        // Set from the same parameter as recycler, and both fields are final, so the two can never
        // point at different lists.
        this.list = recycler;
        this.scrollToTopButton = scrollToTopButton;
        this.searchBar = searchBar;
        this.searchBarInput = searchBarInput;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchEventsBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block and falls through to the throw; the normal path returns
        // from inside the block.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.scrollToTopButton;
            Button scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTopButton == null) {
                break missingId;
            }
            id = R.id.searchBar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.searchBarInput;
            EditText searchBarInput = ViewBindings.findChildViewById(rootView, id);
            if (searchBarInput == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The ConstraintLayout cast runs after all six lookups, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentSearchEventsBinding((ConstraintLayout) rootView, back, recycler, scrollToTopButton, searchBar, searchBarInput, swipeRefresh);
        }
        // id still holds the lookup that broke out. For example, if searchBarInput is absent, back
        // through searchBar have passed and id is R.id.searchBarInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
