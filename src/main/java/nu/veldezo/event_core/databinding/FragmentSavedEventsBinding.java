/*
 * Binds the saved-events screen by looking up seven views under the given root. It uses
 * findViewById through a generic require helper and throws with the resource name of the first
 * view that is absent. Its fields and constructor are public and carry no nullness annotations.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_saved_events: the count, the list of favourites and the empty state with its button.
 */
public final class FragmentSavedEventsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView amountSaved;
    public final LinearLayout emptyState;
    public final Button emptyStateButton;
    public final FrameLayout emptyStateImageContainer;
    public final TextView eventsAmount;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentSavedEventsBinding(LinearLayout rootView, TextView amountSaved, LinearLayout emptyState,
            Button emptyStateButton, FrameLayout emptyStateImageContainer, TextView eventsAmount, RecyclerView recycler,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.amountSaved = amountSaved;
        this.emptyState = emptyState;
        this.emptyStateButton = emptyStateButton;
        this.emptyStateImageContainer = emptyStateImageContainer;
        this.eventsAmount = eventsAmount;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the constructor parameter each call fills, so a view of the wrong type
     * throws ClassCastException at that call site rather than here. View.findViewById also matches
     * the root itself if the root carries the ID.
     */
    private static <T extends View> T require(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    public static FragmentSavedEventsBinding bind(View view) {
        // Java evaluates arguments left to right. The root is cast to LinearLayout first, then the
        // views are required in the listed order, so the first absent one in that order is the one
        // reported.
        return new FragmentSavedEventsBinding((LinearLayout) view, require(view, R.id.amountSaved),
                require(view, R.id.emptyState), require(view, R.id.emptyStateButton),
                require(view, R.id.emptyStateImageContainer), require(view, R.id.eventsAmount),
                require(view, R.id.recycler), require(view, R.id.swipeRefresh));
    }
}
