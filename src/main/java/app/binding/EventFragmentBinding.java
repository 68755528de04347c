/*
 * Gives typed access to the views of an event fragment layout whose outermost view is a
 * FrameLayout. The constructor runs once and copies the content area, button, inner frame, title,
 * list and swipe-refresh container into final fields. getRoot then returns the outer FrameLayout
 * for attaching the layout to its host.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * rootView and frame are both FrameLayout. getRoot() returns rootView, not frame.
 */
public final class EventFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout content;
    public final EventButton button;
    public final FrameLayout frame;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final EventSwipeRefreshLayout swipeRefresh;

    /**
     * Parameters are bound by position only: firstText, secondText, title and thirdText share the
     * type TextView, so a reordered call still compiles and title would quietly hold a different
     * text view.
     */
    public EventFragmentBinding(
        FrameLayout rootView,
        AppBarLayout appBar,
        CoordinatorLayout coordinatorLayout,
        ConstraintLayout content,
        EventButton button,
        TextView firstText,
        FrameLayout frame,
        TextView secondText,
        TextView title,
        RecyclerView recyclerView,
        TextView thirdText,
        EventSwipeRefreshLayout swipeRefresh,
        CollapsingToolbarLayout collapsingToolbar
    ) {
        this.rootView = rootView;
        this.content = content;
        this.button = button;
        this.frame = frame;
        this.title = title;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
