/*
 * Binds a followed-participants screen. bind walks six lookups as nested null checks, turns the
 * included empty-state view into a FollowingEmptyStateBinding as soon as it is found, and builds
 * the binding only when every lookup succeeded. Any failure falls out of the nested blocks to a
 * single throw that names the last id tried. getRoot returns the LinearLayout that bind cast from
 * its argument.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_following: the bar's close, scan and add buttons, the pull-to-refresh list of followed
 * participants and the included empty state.
 */
public final class FragmentFollowingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView close;

    /**
     * A nested binding of the included layout, not the included view itself.
     */
    @NonNull
    public final FollowingEmptyStateBinding emptyStateView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageView scanQrButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentFollowingBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
            @NonNull ImageView close, @NonNull FollowingEmptyStateBinding emptyStateView,
            @NonNull RecyclerView recycler, @NonNull ImageView scanQrButton, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.close = close;
        this.emptyStateView = emptyStateView;
        this.recycler = recycler;
        this.scanQrButton = scanQrButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds that view's
        // id. For example, with addButton and close present but emptyStateView absent, the message
        // names emptyStateView.
        int id = R.id.addButton;
        ImageView addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.emptyStateView;
                View emptyStateView = ViewBindings.findChildViewById(rootView, id);
                if (emptyStateView != null) {
                    // The empty-state binding is created before recycler is checked. If a later
                    // view is missing, this binding has already been built and is simply dropped
                    // when the exception is thrown.
                    FollowingEmptyStateBinding emptyStateBinding = FollowingEmptyStateBinding.bind(emptyStateView);
                    id = R.id.recycler;
                    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = R.id.scanQrButton;
                        ImageView scanQrButton = ViewBindings.findChildViewById(rootView, id);
                        if (scanQrButton != null) {
                            id = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                            if (swipeRefresh != null) {
                                // The root is cast to LinearLayout here, so a different root type
                                // fails with ClassCastException even when all children exist.
                                return new FragmentFollowingBinding((LinearLayout) rootView, addButton, close,
                                        emptyStateBinding, recycler, scanQrButton, swipeRefresh);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the innermost success path returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
