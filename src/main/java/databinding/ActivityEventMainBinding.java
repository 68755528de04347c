/*
 * Holds the seven views of the main shell layout as final fields, the root among them, for code
 * that has already found them. It has no inflate or bind method, so a caller must look up each
 * view and pass all seven to the constructor. getRoot then returns the same ConstraintLayout that
 * was given as root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_event_main (the main shell), as the view-binding tool generates it; MainActivity binds
 * it by hand.
 */
public final class ActivityEventMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bgTracking;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout centerButton;

    @NonNull
    public final FragmentContainerView eventNavHost;

    @NonNull
    public final CoordinatorLayout snackbarAnchor;

    @NonNull
    public final ImageView trackingIcon;

    public ActivityEventMainBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgTracking,
            @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout centerButton,
            @NonNull FragmentContainerView eventNavHost, @NonNull CoordinatorLayout snackbarAnchor,
            @NonNull ImageView trackingIcon) {
        this.root = root;
        this.bgTracking = bgTracking;
        this.bottomNav = bottomNav;
        this.centerButton = centerButton;
        this.eventNavHost = eventNavHost;
        this.snackbarAnchor = snackbarAnchor;
        this.trackingIcon = trackingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
