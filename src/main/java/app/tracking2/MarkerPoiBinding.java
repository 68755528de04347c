/*
 * Inflates the marker_poi layout and keeps its root frame and its two image views together, so a
 * caller can tint the background and set the icon before the pin is drawn. The constructor is
 * private and is called only from inflate, after both views were found, so every instance holds
 * views that are not null.
 */
package app.tracking2;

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
 * Binding of the marker_poi layout: a POI's pin on the live map, its background tinted and its icon on top.
 */
public final class MarkerPoiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView icon;

    private MarkerPoiBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own frame, not the parent. Adding
        // the frame to the parent is done on the next lines, and only when asked.
        View root = inflater.inflate(R.layout.marker_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so a missing view's exception names the id that
        // failed: background first, then icon.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(root, id);
        if (background != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                return new MarkerPoiBinding((FrameLayout) root, background, icon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
