/*
 * Gathers the timeline screen's views, under a CoordinatorLayout root, into typed final fields.
 * bind looks up fourteen required children in a fixed order and throws NullPointerException naming
 * the first one missing; only when all are present does it build the binding. The feed list is
 * found once and stored under three field names, recycler, feedItems and recyclerView, so code
 * reading any of them gets the same RecyclerView.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * View binding of fragment_timeline, as the view-binding tool generates it.
 */
public final class FragmentTimelineBinding implements ViewBinding {
    /**
     * Set from the cast of the root passed to bind; a root of any other class fails that cast with
     * ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout content;

    /**
     * Typed as the app's EventActionButton, so a view of another class under R.id.favorites fails
     * the assignment in bind.
     */
    @NonNull
    public final EventActionButton favorites;

    /**
     * followingRecycler, headerRecycler and recycler are three separate lists, each bound by its
     * own ID.
     */
    @NonNull
    public final RecyclerView followingRecycler;

    @NonNull
    public final RecyclerView headerRecycler;

    @NonNull
    public final FrameLayout notificationContainer;

    @NonNull
    public final TextView notifications;

    /**
     * The feed list found under R.id.recycler; feedItems and recyclerView below refer to this same
     * object.
     */
    @NonNull
    public final RecyclerView recycler;

    /** The feed list, under the name the scroll-to-top listener reads it by. */
    @NonNull
    public final RecyclerView feedItems;

    /** The feed list, under the name the scroll-to-top click reads it by. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton scrollToTopButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView switchEvent;

    /**
     * Kept as plain View, so any class under R.id.space passes; only its presence is required.
     */
    @NonNull
    public final View space;

    @NonNull
    public final ImageView unreadIndicator;

    /**
     * Takes fifteen views but sets seventeen fields, because the feed list is passed once and
     * copied into three.
     */
    public FragmentTimelineBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull LinearLayout content, @NonNull EventActionButton favorites, @NonNull RecyclerView followingRecycler, @NonNull RecyclerView headerRecycler, @NonNull FrameLayout notificationContainer, @NonNull TextView notifications, @NonNull RecyclerView recycler, @NonNull MaterialButton scrollToTopButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView switchEvent, @NonNull View space, @NonNull ImageView unreadIndicator) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.arrow = arrow;
        this.content = content;
        this.favorites = favorites;
        this.followingRecycler = followingRecycler;
        this.headerRecycler = headerRecycler;
        this.notificationContainer = notificationContainer;
        this.notifications = notifications;
        this.recycler = recycler;
        // Both aliases take the recycler argument, not separate views: an adapter, scroll position
        // or listener set through one name is seen through the others, and a caller building the
        // binding by hand cannot give them different lists.
        this.feedItems = recycler;
        this.recyclerView = recycler;
        this.scrollToTopButton = scrollToTopButton;
        this.swipeRefresh = swipeRefresh;
        this.switchEvent = switchEvent;
        this.space = space;
        this.unreadIndicator = unreadIndicator;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception names the view actually missing; with
        // both notifications and space absent, only notifications is reported, since it comes
        // first.
        int id;
        id = R.id.appBarLayout;
        // findChildViewById searches the children of rootView, not rootView itself, which is why
        // the root comes from the cast at the end; a root that is not a ViewGroup yields null
        // here, so appBarLayout is the view reported.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.favorites;
        EventActionButton favorites = ViewBindings.findChildViewById(rootView, id);
        if (favorites == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.followingRecycler;
        RecyclerView followingRecycler = ViewBindings.findChildViewById(rootView, id);
        if (followingRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.headerRecycler;
        RecyclerView headerRecycler = ViewBindings.findChildViewById(rootView, id);
        if (headerRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.notificationContainer;
        FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
        if (notificationContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.notifications;
        TextView notifications = ViewBindings.findChildViewById(rootView, id);
        if (notifications == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler;
        // All three feed-list fields depend on this one lookup; if it fails none of them is set,
        // as bind throws before the constructor.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.scrollToTopButton;
        MaterialButton scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
        if (scrollToTopButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.switchEvent;
        TextView switchEvent = ViewBindings.findChildViewById(rootView, id);
        if (switchEvent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.space;
        View space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.unreadIndicator;
        ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
        if (unreadIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Views are passed in constructor parameter order; the two aliases are not arguments and
        // are filled by the constructor itself.
        return new FragmentTimelineBinding((CoordinatorLayout) rootView, appBarLayout, arrow, content, favorites, followingRecycler, headerRecycler, notificationContainer, notifications, recycler, scrollToTopButton, swipeRefresh, switchEvent, space, unreadIndicator);
    }
}
