/*
 * Binds one horizontal POI item: an image, a name and a distance text under a LinearLayout root.
 * The short inflate passes no parent, and the long one inflates and hands the root to bind. bind
 * looks up the three children in order, returns the binding only when all are found, and otherwise
 * throws for the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the horizontal_poi_item layout: one POI with its icon, name and distance.
 */
public final class HorizontalPoiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    private HorizontalPoiItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView distance,
            @NonNull ImageView image,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.distance = distance;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout parameters.
        // Pass a parent through the three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalPoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is added by hand after inflating so bind always gets the item's own root rather
        // than parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.horizontal_poi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalPoiItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If image is missing, distance has been found and id is R.id.image. name is never
            // looked up, and the error names image.
            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new HorizontalPoiItemBinding((LinearLayout) rootView, distance, image, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
