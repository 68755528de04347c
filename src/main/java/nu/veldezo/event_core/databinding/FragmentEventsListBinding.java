/*
 * Wraps a SwipeRefreshLayout root and its list, and exposes the root both as rootView and as
 * swipeRefresh.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_events_list: the pull-to-refresh list of event cards.
 */
public final class FragmentEventsListBinding implements androidx.viewbinding.ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentEventsListBinding(SwipeRefreshLayout rootView, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentEventsListBinding bind(View view) {
        // Only the list is searched for; the refresh layout needs no lookup because it is the
        // root.
        RecyclerView recycler = view.findViewById(R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler));
        }
        // The root is cast twice so that one object fills rootView and swipeRefresh. A root of
        // another class throws ClassCastException.
        return new FragmentEventsListBinding((SwipeRefreshLayout) view, recycler, (SwipeRefreshLayout) view);
    }
}
