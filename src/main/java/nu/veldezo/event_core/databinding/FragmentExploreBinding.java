/*
 * Gives typed access to the explore screen: a SwipeRefreshLayout root, also exposed as
 * swipeRefresh, and sixteen child views. These include the app bar, the header, race, widget and
 * featured lists, notification controls and the social card. inflate creates the view tree from
 * fragment_explore and passes it to bind. bind checks each child below the root in turn and throws
 * on the first one missing. Only bind builds instances, through the private constructor.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_explore, as the view-binding tool generates it.
 */
public final class FragmentExploreBinding implements ViewBinding {
    /**
     * Private and the same object as swipeRefresh; getRoot returns it.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Never looked up; bind passes the root itself for this field.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView headerRecycler;

    @NonNull
    public final LinearLayout notificationContainer;

    @NonNull
    public final ImageView favoritesButton;

    @NonNull
    public final ImageView notificationsButton;

    @NonNull
    public final ImageView unreadIndicator;

    @NonNull
    public final TextView raceHeader;

    @NonNull
    public final CardView raceCard;

    @NonNull
    public final RecyclerView raceRecycler;

    @NonNull
    public final TextView shortcutsHeader;

    @NonNull
    public final RecyclerView widgetRecycler;

    @NonNull
    public final TextView featuredHeader;

    @NonNull
    public final RecyclerView featuredRecycler;

    @NonNull
    public final TextView discoverMoreHeader;

    @NonNull
    public final CardView socialCardView;

    @NonNull
    public final LinearLayout socialContainer;

    /**
     * Parameters follow the field order, with rootView and swipeRefresh first. Many share a type,
     * so a swapped argument compiles and binds the wrong view.
     */
    private FragmentExploreBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView headerRecycler, @NonNull LinearLayout notificationContainer, @NonNull ImageView favoritesButton, @NonNull ImageView notificationsButton, @NonNull ImageView unreadIndicator, @NonNull TextView raceHeader, @NonNull CardView raceCard, @NonNull RecyclerView raceRecycler, @NonNull TextView shortcutsHeader, @NonNull RecyclerView widgetRecycler, @NonNull TextView featuredHeader, @NonNull RecyclerView featuredRecycler, @NonNull TextView discoverMoreHeader, @NonNull CardView socialCardView, @NonNull LinearLayout socialContainer) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.appBarLayout = appBarLayout;
        this.headerRecycler = headerRecycler;
        this.notificationContainer = notificationContainer;
        this.favoritesButton = favoritesButton;
        this.notificationsButton = notificationsButton;
        this.unreadIndicator = unreadIndicator;
        this.raceHeader = raceHeader;
        this.raceCard = raceCard;
        this.raceRecycler = raceRecycler;
        this.shortcutsHeader = shortcutsHeader;
        this.widgetRecycler = widgetRecycler;
        this.featuredHeader = featuredHeader;
        this.featuredRecycler = featuredRecycler;
        this.discoverMoreHeader = discoverMoreHeader;
        this.socialCardView = socialCardView;
        this.socialContainer = socialContainer;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand when asked. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation means a layout missing a child throws here instead of at
        // first use.
        return bind(root);
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View rootView) {
        // Each lookup sets id first and throws at once on null, so the message names the first
        // missing child and later lookups never run. For example, with appBarLayout and
        // headerRecycler present but notificationContainer absent, the throw names
        // notificationContainer.
        int id;
        id = R.id.appBarLayout;
        // ViewBindings.findChildViewById searches below the root, not the root itself.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.headerRecycler;
        RecyclerView headerRecycler = ViewBindings.findChildViewById(rootView, id);
        if (headerRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.notificationContainer;
        LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
        if (notificationContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.favoritesButton;
        ImageView favoritesButton = ViewBindings.findChildViewById(rootView, id);
        if (favoritesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.notificationsButton;
        ImageView notificationsButton = ViewBindings.findChildViewById(rootView, id);
        if (notificationsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.unreadIndicator;
        // Typed ImageView like the two buttons above it; a view of another class under this ID
        // throws ClassCastException at the assignment.
        ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
        if (unreadIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.raceHeader;
        TextView raceHeader = ViewBindings.findChildViewById(rootView, id);
        if (raceHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.raceCard;
        // raceCard is typed CardView. A view of another class with this ID throws
        // ClassCastException at this assignment, before the null check.
        CardView raceCard = ViewBindings.findChildViewById(rootView, id);
        if (raceCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.raceRecycler;
        RecyclerView raceRecycler = ViewBindings.findChildViewById(rootView, id);
        if (raceRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Headers and their lists are separate lookups, so a layout with a header but no matching
        // list still fails at the list.
        id = R.id.shortcutsHeader;
        TextView shortcutsHeader = ViewBindings.findChildViewById(rootView, id);
        if (shortcutsHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.widgetRecycler;
        RecyclerView widgetRecycler = ViewBindings.findChildViewById(rootView, id);
        if (widgetRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.featuredHeader;
        TextView featuredHeader = ViewBindings.findChildViewById(rootView, id);
        if (featuredHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.featuredRecycler;
        RecyclerView featuredRecycler = ViewBindings.findChildViewById(rootView, id);
        if (featuredRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.discoverMoreHeader;
        TextView discoverMoreHeader = ViewBindings.findChildViewById(rootView, id);
        if (discoverMoreHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.socialCardView;
        CardView socialCardView = ViewBindings.findChildViewById(rootView, id);
        if (socialCardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // socialContainer is the last lookup, so passing this check means all sixteen children
        // exist.
        id = R.id.socialContainer;
        LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
        if (socialContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast twice so one object fills rootView and swipeRefresh. A root that is not
        // a SwipeRefreshLayout throws ClassCastException only after every lookup has passed.
        return new FragmentExploreBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, appBarLayout, headerRecycler, notificationContainer, favoritesButton, notificationsButton, unreadIndicator, raceHeader, raceCard, raceRecycler, shortcutsHeader, widgetRecycler, featuredHeader, featuredRecycler, discoverMoreHeader, socialCardView, socialContainer);
    }
}
