/*
 * Gives typed access to the pin and icon images of the marker_icon layout, under a FrameLayout
 * root. Both inflate overloads route through bind. bind checks pin and then icon among the root's
 * descendants, and throws a NullPointerException naming the first missing one before it reaches
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of marker_icon, as the view-binding tool generates it.
 */
public final class MarkerIconBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView pin;

    @NonNull
    public final ImageView icon;

    private MarkerIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView pin, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.pin = pin;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached marker with no parent layout params, which is useful when the view is
        // not placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marker_icon, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerIconBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so each throw names the view just sought. With pin
        // present and icon absent, the message names icon.
        int id;
        id = R.id.pin;
        ImageView pin = ViewBindings.findChildViewById(rootView, id);
        if (pin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new MarkerIconBinding((FrameLayout) rootView, pin, icon);
    }
}
