/*
 * Holds the back view, recycler and swipe-refresh layout of fragment_notifications, which bind
 * finds under the LinearLayout root. The swipe-refresh layout is stored twice, as swipeRefresh and
 * refreshLayout, so both fields point at one view and a change made through either one shows in
 * the other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_notifications, as the view-binding tool generates it.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View back;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /** swipeRefresh under the name the screen's loading observer reads. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentNotificationsBinding(@NonNull LinearLayout root, @NonNull View back, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.back = back;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        // Aliases the same object rather than doing a second lookup, so the layout needs no extra
        // id.
        this.refreshLayout = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Lookups run in the order back, recycler, swipeRefresh; the first null throws at once
        // with that id's resource name, so the views after it are not searched.
        int id;
        id = R.id.back;
        View back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new FragmentNotificationsBinding((LinearLayout) rootView, back, recycler, swipeRefresh);
    }
}
