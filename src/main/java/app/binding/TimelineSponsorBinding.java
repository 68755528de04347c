/*
 * Groups the views of one sponsor timeline item, taken as given by the public constructor. The
 * fields carry no nullness annotations and the constructor checks nothing, so a null argument is
 * stored as is.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_timeline_sponsor: a sponsor's card with its logo, its name and the divider
 * under the name.
 */
public final class TimelineSponsorBinding implements ViewBinding {
    /**
     * Public, unlike the private roots of the other bindings, and also returned by getRoot typed
     * as View.
     */
    public final ConstraintLayout rootView;

    public final CardView card;

    public final ImageView image;

    public final TextView title;

    public final View titleDivider;

    public TimelineSponsorBinding(ConstraintLayout rootView, CardView card, ImageView image, TextView title,
            View titleDivider) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.title = title;
        this.titleDivider = titleDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
