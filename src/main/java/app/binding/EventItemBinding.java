/*
 * Holds the views of one event row (two buttons, a number, an icon and several texts) under a
 * constraint-layout root that getRoot returns. The constructor only stores what it receives, so
 * the caller must have found every view already.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nu.veldezo.event_core.components.EventButton;

import androidx.viewbinding.ViewBinding;

public final class EventItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EventButton primaryButton;

    public final TextView number;

    public final ImageView icon;

    public final EventButton secondaryButton;

    public final TextView name;

    public final TextView date;

    public final TextView location;

    public final TextView status;

    /**
     * Several TextView parameters sit next to each other, so passing them in the wrong order still
     * compiles but binds the wrong text to a field.
     */
    public EventItemBinding(ConstraintLayout root, EventButton primaryButton, TextView number,
            ImageView icon, TextView text, EventButton secondaryButton, TextView name, TextView date,
            TextView location, TextView status) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.number = number;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.name = name;
        this.date = date;
        this.location = location;
        this.status = status;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
