/*
 * Holds the views of an event card so callers reach each child through a field instead of a lookup
 * by id. The public constructor is the only way to fill it, and it stores each argument in the
 * field of the same name with no checks, so a null passed in stays null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding of list_item_event, an event card; getRoot() returns its ConstraintLayout.
 */
public final class EventCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View bullet;
    public final TextView date;
    public final ImageView favorite;
    public final ImageView flag;
    public final ImageView image;
    public final TextView location;
    public final ImageView logo;
    public final Guideline logoGuideEnd;
    public final TextView name;
    public final ConstraintLayout sportsContainer;
    public final Flow sportsFlow;

    public EventCardBinding(ConstraintLayout rootView, View bullet, TextView date, ImageView favorite, ImageView flag,
            ImageView image, TextView location, ImageView logo, Guideline logoGuideEnd, TextView name,
            ConstraintLayout sportsContainer, Flow sportsFlow) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.date = date;
        this.favorite = favorite;
        this.flag = flag;
        this.image = image;
        this.location = location;
        this.logo = logo;
        this.logoGuideEnd = logoGuideEnd;
        this.name = name;
        this.sportsContainer = sportsContainer;
        this.sportsFlow = sportsFlow;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the card's root
     * as a layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
