/*
 * Holds typed references to a header's back button, two images and a title with subtitle, under a
 * CoordinatorLayout root that getRoot returns.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFormBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageView iconView;
    public final ImageView logoView;
    public final CoordinatorLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * titleView is passed second and subtitleView last, both TextViews, so swapping them would
     * still compile; the two ImageViews carry the same risk.
     */
    public ToolbarFormBinding(CoordinatorLayout rootView, ImageButton backButton, TextView titleView, ImageView iconView, ImageView logoView, TextView subtitleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
