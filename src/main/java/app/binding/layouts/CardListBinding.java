/*
 * Holds direct references to the views of one card-list layout, rooted at a CoordinatorLayout, so
 * callers reach each view through a field instead of looking it up by id; getRoot exposes that
 * root.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final ImageView badgeView;
    public final ImageView imageView;
    public final FrameLayout frameContainer;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final ProgressBar progressBar;
    public final CoordinatorLayout rootView;
    public final TextView titleView;

    /**
     * Arguments are positional and do not follow field order (progressBar comes before
     * thirdButton, and layout containers sit between the views), so a caller must match this exact
     * signature or views end up in the wrong fields.
     */
    public CardListBinding(CoordinatorLayout rootView, CardView cardContainer, FrameLayout contentContainer, ImageView imageView, ImageView badgeView, FrameLayout frameContainer, AppCompatButton firstButton, RelativeLayout headerContainer, AppCompatButton secondButton, ProgressBar progressBar, AppCompatButton thirdButton, TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.frameContainer = frameContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.thirdButton = thirdButton;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
