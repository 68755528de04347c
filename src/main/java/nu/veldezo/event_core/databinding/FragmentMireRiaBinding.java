/*
 * Binds an overview layout whose root is itself the pull-to-refresh layout. bind looks up four
 * children from a table of ids, throwing on the first one that is absent, and the constructor
 * stores them. Both swipeRefresh and refreshLayout are pointed at the root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_events_overview: the collapsing header (content) with its search bar above
 * the overview list, all under pull-to-refresh.
 */
public final class FragmentMireRiaBinding implements androidx.viewbinding.ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout content;
    public final RecyclerView recycler;
    public final View searchBar;
    public final SwipeRefreshLayout swipeRefresh;
    // swipeRefresh under the name the overview's loading observer reads.
    public final SwipeRefreshLayout refreshLayout;

    public FragmentMireRiaBinding(SwipeRefreshLayout rootView, AppBarLayout appBarLayout, ConstraintLayout content,
            RecyclerView recycler, View searchBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.content = content;
        this.recycler = recycler;
        this.searchBar = searchBar;
        // There is no separate lookup: the root is the SwipeRefreshLayout, so these two fields and
        // rootView are the same object.
        this.swipeRefresh = rootView;
        this.refreshLayout = rootView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentMireRiaBinding bind(View view) {
        // Each id's index in this array fixes the cast applied below: 0 appBarLayout, 1 content, 2
        // recycler, 3 searchBar.
        int[] ids = {R.id.appBarLayout, R.id.content, R.id.recycler, R.id.searchBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // View.findViewById also matches the view it is called on, so an id carried by the
            // root itself would resolve to the root.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // searchBar stays an untyped View, so any view type is accepted under that id. The root
        // must be a SwipeRefreshLayout or the cast throws ClassCastException.
        return new FragmentMireRiaBinding((SwipeRefreshLayout) view, (AppBarLayout) views[0], (ConstraintLayout) views[1],
                (RecyclerView) views[2], views[3]);
    }
}
