/*
 * Groups the views of an event detail screen under a NestedScrollView root. The constructor copies
 * a subset of its arguments into final fields, and getRoot returns the scroll view, so the whole
 * layout is attached or removed through that one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding whose root is a NestedScrollView. getRoot() returns that root.
 */
public final class EventDetailBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView rootView;
    public final EventActionButton actionButton;
    public final View divider;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EventButton button;

    /**
     * Arguments are matched only by position: divider and view are both plain View, and firstText,
     * secondText and thirdText are all TextView, so a swap among them compiles; of these only
     * divider is kept as a field.
     */
    public EventDetailBinding(NestedScrollView rootView, EventActionButton actionButton,
            View divider, View view, ConstraintLayout layout, TextView firstText, ImageView image,
            TextView secondText, TextView thirdText, ProgressBar progressBar, RecyclerView recyclerView,
            EventButton button, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
