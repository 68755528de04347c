/*
 * Exposes the views of the event list layout, including its app bar, content area, RecyclerView
 * and search field, all under a swipe-refresh root. The constructor copies these into final fields
 * and getRoot returns rootView for the host to attach.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding for the event list layout. getRoot() returns the swipe-refresh root.
 */
public final class EventListBinding implements androidx.viewbinding.ViewBinding {
    public final EventSwipeRefreshLayout rootView;
    public final AppBarLayout appBar;
    public final ConstraintLayout content;
    public final RecyclerView recyclerView;
    public final EditText searchField;
    public final EventSwipeRefreshLayout swipeRefresh;

    /**
     * rootView and swipeRefresh share the type EventSwipeRefreshLayout, so swapping them compiles;
     * they arrive as separate arguments and may be different views, and getRoot only ever uses
     * rootView.
     */
    public EventListBinding(EventSwipeRefreshLayout rootView, AppBarLayout appBar, FrameLayout frameLayout,
            CoordinatorLayout coordinatorLayout, ConstraintLayout content, RecyclerView recyclerView,
            LinearLayout linearLayout, EditText searchField, ImageView imageView,
            EventSwipeRefreshLayout swipeRefresh, CollapsingToolbarLayout collapsingToolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.content = content;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
