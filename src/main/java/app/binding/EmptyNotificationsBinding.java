/*
 * Finds the four child views of item_empty_notifications in the constructor, so bind is a thin
 * wrapper and inflate adds only the optional attach step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import nu.veldezo.event_core.components.EventButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_empty_notifications layout: the row shown in place of an empty notifications list.
 */
public final class EmptyNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView control;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final EventButton icon;

    private EmptyNotificationsBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        // requireViewById throws IllegalArgumentException when an ID is absent, so construction
        // fails at the first missing view, checked in the order control, message, title, icon.
        control = ViewCompat.requireViewById(rootView, R.id.control);
        message = ViewCompat.requireViewById(rootView, R.id.message);
        title = ViewCompat.requireViewById(rootView, R.id.title);
        // The field's type is EventButton, so the view with R.id.icon must be an EventButton or
        // the assignment throws ClassCastException.
        icon = ViewCompat.requireViewById(rootView, R.id.icon);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added by hand, so the returned binding always wraps the new
        // row. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_empty_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNotificationsBinding bind(@NonNull View rootView) {
        return new EmptyNotificationsBinding(rootView);
    }
}
