/*
 * Binds an event profile layout with an app bar header, follow counts, start-number controls,
 * several buttons and an activity list. bind looks up the children in a fixed order through nested
 * null checks and hands them to the private constructor, which stores each in a public final
 * field. Some fields share a view: swipeRefresh and swipeRefreshLayout both get the one
 * SwipeRefreshLayout, and followersCount and followingCount get the followers and following text
 * views. On the first missing checked view, bind throws and names its id.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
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
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * Binding of fragment_profile_event: the header with avatar, role title, follow counts and start number, its buttons, and the activity feed. The pull-to-refresh layout is bound under both names the screen uses, the counts under both of theirs.
 */
public final class FragmentProfileEventBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView activityHeader;
    @NonNull
    public final RecyclerView activityRecycler;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView avatarPlaceholder;
    @NonNull
    public final LinearLayout bottomContent;
    /**
     * A view type from the app's components package; bind only checks that a view with this id
     * exists and is of this type.
     */
    @NonNull
    public final EventProfileStateButton connectStartNrButton;
    /**
     * divider1 and divider2 are looked up in bind without a null check, so each holds whatever its
     * lookup returned.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView followers;
    @NonNull
    public final LinearLayout followersContainer;
    /**
     * Not looked up by its own id: bind passes the followers text view here, so followersCount and
     * followers are the same TextView.
     */
    @NonNull
    public final TextView followersCount;
    @NonNull
    public final TextView following;
    @NonNull
    public final LinearLayout followingContainer;
    /**
     * Same pattern as followersCount: bind passes the following text view, so this field and
     * following are one object.
     */
    @NonNull
    public final TextView followingCount;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final Button qrButton;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final TextView startNumber;
    @NonNull
    public final LinearLayout startNumberButton;
    @NonNull
    public final TextView startNumberLabel;
    @NonNull
    public final LinearLayout startNumberLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Receives the same SwipeRefreshLayout as swipeRefresh, so both names refer to one view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView title;

    /**
     * The argument order in bind must match this parameter list exactly. Many parameters share a
     * type, so swapped arguments would still compile but put views in the wrong fields.
     */
    private FragmentProfileEventBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton, @NonNull TextView activityHeader, @NonNull RecyclerView activityRecycler, @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull ImageView avatar, @NonNull TextView avatarPlaceholder, @NonNull LinearLayout bottomContent, @NonNull EventProfileStateButton connectStartNrButton, @NonNull View divider1, @NonNull View divider2, @NonNull TextView followers, @NonNull LinearLayout followersContainer, @NonNull TextView followersCount, @NonNull TextView following, @NonNull LinearLayout followingContainer, @NonNull TextView followingCount, @NonNull Button logoutButton, @NonNull Button qrButton, @NonNull Button settingsButton, @NonNull TextView startNumber, @NonNull LinearLayout startNumberButton, @NonNull TextView startNumberLabel, @NonNull LinearLayout startNumberLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.activityHeader = activityHeader;
        this.activityRecycler = activityRecycler;
        this.appBarLayout = appBarLayout;
        this.arrow = arrow;
        this.avatar = avatar;
        this.avatarPlaceholder = avatarPlaceholder;
        this.bottomContent = bottomContent;
        this.connectStartNrButton = connectStartNrButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.followers = followers;
        this.followersContainer = followersContainer;
        this.followersCount = followersCount;
        this.following = following;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.logoutButton = logoutButton;
        this.qrButton = qrButton;
        this.settingsButton = settingsButton;
        this.startNumber = startNumber;
        this.startNumberButton = startNumberButton;
        this.startNumberLabel = startNumberLabel;
        this.startNumberLayout = startNumberLayout;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
    }

    /**
     * Returns the coordinator passed to bind, not swipeRefresh; the pull-to-refresh layout is a
     * separate child found by id.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEventBinding bind(@NonNull View rootView) {
        // id always holds the id about to be searched, so after a failed check it names the
        // missing view. The chain checks 22 ids this way.
        int id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.activityHeader;
            TextView activityHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityHeader != null) {
                id = R.id.activityRecycler;
                RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
                if (activityRecycler != null) {
                    id = R.id.appBarLayout;
                    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                    if (appBarLayout != null) {
                        id = R.id.arrow;
                        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                        if (arrow != null) {
                            id = R.id.avatar;
                            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = R.id.avatarPlaceholder;
                                TextView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
                                if (avatarPlaceholder != null) {
                                    id = R.id.bottomContent;
                                    LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomContent != null) {
                                        id = R.id.connectStartNrButton;
                                        // connectStartNrButton is the last check before the
                                        // dividers. If it is missing, the error names it and
                                        // neither divider is looked up.
                                        EventProfileStateButton connectStartNrButton = ViewBindings.findChildViewById(rootView, id);
                                        if (connectStartNrButton != null) {
                                            // These two lookups neither change id nor break the
                                            // chain, so a layout without the dividers still binds.
                                            View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
                                            View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
                                            // Checked lookups resume here. Because the divider
                                            // lookups left id unchanged, id is now set to the
                                            // followers id, so a failure from here on never
                                            // reports a divider.
                                            id = R.id.followers;
                                            TextView followers = ViewBindings.findChildViewById(rootView, id);
                                            if (followers != null) {
                                                id = R.id.followersContainer;
                                                LinearLayout followersContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (followersContainer != null) {
                                                    id = R.id.following;
                                                    TextView following = ViewBindings.findChildViewById(rootView, id);
                                                    if (following != null) {
                                                        id = R.id.followingContainer;
                                                        LinearLayout followingContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (followingContainer != null) {
                                                            id = R.id.logoutButton;
                                                            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (logoutButton != null) {
                                                                id = R.id.qrButton;
                                                                Button qrButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (qrButton != null) {
                                                                // From here through title, each step still follows
                                                                // the same set-id, look-up, check pattern.
                                                                id = R.id.settingsButton;
                                                                Button settingsButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (settingsButton != null) {
                                                                    id = R.id.startNumber;
                                                                    TextView startNumber = ViewBindings.findChildViewById(rootView, id);
                                                                    if (startNumber != null) {
                                                                        id = R.id.startNumberButton;
                                                                        LinearLayout startNumberButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (startNumberButton != null) {
                                                                            id = R.id.startNumberLabel;
                                                                            TextView startNumberLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (startNumberLabel != null) {
                                                                                id = R.id.startNumberLayout;
                                                                                LinearLayout startNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (startNumberLayout != null) {
                                                                                    // There is no lookup for swipeRefreshLayout,
                                                                                    // followersCount or followingCount; their
                                                                                    // constructor slots are filled from views found
                                                                                    // under other ids.
                                                                                    id = R.id.swipeRefresh;
                                                                                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (swipeRefresh != null) {
                                                                                        id = R.id.title;
                                                                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (title != null) {
                                                                                            // Shared arguments: followers fills followers and
                                                                                            // followersCount, following fills following and
                                                                                            // followingCount, and swipeRefresh fills both
                                                                                            // refresh fields. The root is cast to
                                                                                            // CoordinatorLayout, which throws ClassCastException
                                                                                            // for any other root type.
                                                                                            return new FragmentProfileEventBinding((CoordinatorLayout) rootView, actionButton, activityHeader, activityRecycler, appBarLayout, arrow, avatar, avatarPlaceholder, bottomContent, connectStartNrButton, divider1, divider2, followers, followersContainer, followers, following, followingContainer, following, logoutButton, qrButton, settingsButton, startNumber, startNumberButton, startNumberLabel, startNumberLayout, swipeRefresh, swipeRefresh, title);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. For example, if everything up to startNumber exists
        // but startNumberButton does not, id is R.id.startNumberButton and the message is built
        // from its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

