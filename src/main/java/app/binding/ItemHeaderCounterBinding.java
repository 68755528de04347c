/*
 * Binds the countdown header: a title, the event date and four counter texts for days, hours,
 * minutes and seconds, under a LinearLayout root. inflate creates the layout and hands its root to
 * bind, which looks up the six texts in order and throws for the first one missing. Four more
 * getters return the counter texts under other names: getTitleText returns the days text, getFrame
 * hours, getOverlay minutes and getImage seconds. Code using either set of names therefore writes
 * to the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of item_header_counter (the timeline header countdown), as the view-binding tool generates it.
 */
public final class ItemHeaderCounterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView days;

    @NonNull
    public final TextView hours;

    @NonNull
    public final TextView minutes;

    @NonNull
    public final TextView seconds;

    public ItemHeaderCounterBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView eventDate, @NonNull TextView days, @NonNull TextView hours, @NonNull TextView minutes, @NonNull TextView seconds) {
        this.root = root;
        this.title = title;
        this.eventDate = eventDate;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // The countdown fields under the names the countdown runnable reads them by.
    @NonNull
    public TextView getTitleText() {
        // Returns the days view, the same object as the days field, not title.
        return days;
    }

    @NonNull
    public TextView getFrame() {
        // Returns the hours view, the same object as the hours field.
        return hours;
    }

    @NonNull
    public TextView getOverlay() {
        // Returns the minutes view, the same object as the minutes field.
        return minutes;
    }

    @NonNull
    public TextView getImage() {
        // Returns the seconds view, the same object as the seconds field.
        return seconds;
    }

    @NonNull
    public static ItemHeaderCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent after inflating, so bind always receives the header's own
        // root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_header_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderCounterBinding bind(@NonNull View rootView) {
        // Lookups run in the order title, event_date, days, hours, minutes, seconds. If hours is
        // missing, title, eventDate and days have been found, minutes and seconds are never looked
        // up, and the message names the hours resource.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }
        TextView eventDate = ViewBindings.findChildViewById(rootView, R.id.event_date);
        if (eventDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.event_date));
        }
        TextView days = ViewBindings.findChildViewById(rootView, R.id.days);
        if (days == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.days));
        }
        TextView hours = ViewBindings.findChildViewById(rootView, R.id.hours);
        if (hours == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.hours));
        }
        TextView minutes = ViewBindings.findChildViewById(rootView, R.id.minutes);
        if (minutes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.minutes));
        }
        TextView seconds = ViewBindings.findChildViewById(rootView, R.id.seconds);
        if (seconds == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.seconds));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemHeaderCounterBinding((LinearLayout) rootView, title, eventDate, days, hours, minutes, seconds);
    }
}
