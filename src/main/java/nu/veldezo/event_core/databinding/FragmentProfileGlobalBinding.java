/*
 * Holds typed references to the views of the global profile screen, so screen code reads fields
 * instead of looking views up itself. The static bind method is the only way to get an instance.
 * It looks up each required child of the given root by id in a fixed order, wraps the included
 * empty-state layout in its own binding, and passes everything to the private constructor. If a
 * lookup fails, bind stops there and throws with the name of that id. The views belong to the
 * inflated hierarchy; the binding only points at them and keeps no other state.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Binding of fragment_profile_global: the header with avatar and counts, its buttons, and the list of my events with its empty card. The pull-to-refresh layout is bound under both names the screen uses.
 */
public final class FragmentProfileGlobalBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to CoordinatorLayout, kept private and returned by
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CardView avatarCard;
    @NonNull
    public final TextView avatarPlaceholder;
    @NonNull
    public final LinearLayout bottomContent;
    /**
     * A nested binding over the included empty-state layout rather than a plain view, so that
     * layout's children are reached as this field's own fields.
     */
    @NonNull
    public final ProfileEventsEmptyBinding eventsEmpty;
    @NonNull
    public final RecyclerView eventsRecycler;
    @NonNull
    public final LinearLayout followingContainer;
    @NonNull
    public final TextView header;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Always the same SwipeRefreshLayout instance as swipeRefreshLayout, since bind has no
     * separate id for it; a listener or refreshing flag set through one name is seen through the
     * other.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshSecondary;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references and does not touch the views.
     */
    private FragmentProfileGlobalBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatar, @NonNull CardView avatarCard, @NonNull TextView avatarPlaceholder, @NonNull LinearLayout bottomContent, @NonNull ProfileEventsEmptyBinding eventsEmpty, @NonNull RecyclerView eventsRecycler, @NonNull LinearLayout followingContainer, @NonNull TextView header, @NonNull Button logoutButton, @NonNull Button settingsButton, @NonNull TextView subtitle, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwipeRefreshLayout swipeRefreshSecondary, @NonNull TextView title) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.avatar = avatar;
        this.avatarCard = avatarCard;
        this.avatarPlaceholder = avatarPlaceholder;
        this.bottomContent = bottomContent;
        this.eventsEmpty = eventsEmpty;
        this.eventsRecycler = eventsRecycler;
        this.followingContainer = followingContainer;
        this.header = header;
        this.logoutButton = logoutButton;
        this.settingsButton = settingsButton;
        this.subtitle = subtitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshSecondary = swipeRefreshSecondary;
        this.title = title;
    }

    /**
     * Returns the same object bind received, typed as CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileGlobalBinding bind(@NonNull View rootView) {
        // The id variable is reused for every lookup and is left holding the one that failed,
        // which the code after the nested checks turns into the error message.
        int id = R.id.appBarLayout;
        // Each findChildViewById returns null when no view below rootView has that id; a view of
        // another class with that id instead fails with ClassCastException at the assignment.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.avatarCard;
                CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
                if (avatarCard != null) {
                    id = R.id.avatarPlaceholder;
                    TextView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (avatarPlaceholder != null) {
                        id = R.id.bottomContent;
                        LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
                        if (bottomContent != null) {
                            id = R.id.eventsEmpty;
                            // Looked up as a plain View because it is wrapped in
                            // ProfileEventsEmptyBinding below rather than stored directly.
                            View eventsEmptyView = ViewBindings.findChildViewById(rootView, id);
                            if (eventsEmptyView != null) {
                                // The include is bound before the remaining lookups run; if that
                                // call throws, its exception propagates and no later view is
                                // looked up.
                                ProfileEventsEmptyBinding eventsEmpty = ProfileEventsEmptyBinding.bind(eventsEmptyView);
                                id = R.id.eventsRecycler;
                                RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
                                if (eventsRecycler != null) {
                                    id = R.id.followingContainer;
                                    LinearLayout followingContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (followingContainer != null) {
                                        id = R.id.header;
                                        TextView header = ViewBindings.findChildViewById(rootView, id);
                                        if (header != null) {
                                            id = R.id.logoutButton;
                                            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
                                            if (logoutButton != null) {
                                                id = R.id.settingsButton;
                                                Button settingsButton = ViewBindings.findChildViewById(rootView, id);
                                                if (settingsButton != null) {
                                                    id = R.id.subtitle;
                                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitle != null) {
                                                        // This is the only refresh lookup; the same object
                                                        // fills both refresh parameters of the constructor.
                                                        id = R.id.swipeRefreshLayout;
                                                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (swipeRefreshLayout != null) {
                                                            id = R.id.title;
                                                            TextView title = ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                // The root cast assumes the layout's top element is
                                                                // a CoordinatorLayout; any other root type ends in
                                                                // ClassCastException here, after all child lookups
                                                                // have passed.
                                                                return new FragmentProfileGlobalBinding((CoordinatorLayout) rootView, appBarLayout, avatar, avatarCard, avatarPlaceholder, bottomContent, eventsEmpty, eventsRecycler, followingContainer, header, logoutButton, settingsButton, subtitle, swipeRefreshLayout, swipeRefreshLayout, title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. For example, if appBarLayout and avatar are found but
        // avatarCard is missing, id still equals R.id.avatarCard and the message names that id,
        // even if later views are missing too; getResourceName gives the full package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view fails here at bind time with NullPointerException, not
        // later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

