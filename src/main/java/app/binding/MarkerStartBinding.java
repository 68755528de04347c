/*
 * Wraps the inflated marker_start layout so callers reach its frame root and its single image
 * without lookups of their own. Both inflate overloads funnel into bind, which finds the image by
 * id and builds the binding. A layout without that image throws rather than giving a partial
 * binding.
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
 * View binding of marker_start, the start marker drawn on the explore header's race map.
 */
public final class MarkerStartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private MarkerStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and then added by hand, so root is the
        // layout's own frame and never parent, as bind's FrameLayout cast needs. A given parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.marker_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerStartBinding bind(@NonNull View rootView) {
        int id;
        // marker_start names its image "icon", the id MapOverlays binds it by as well.
        id = R.id.icon;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        // A missing image raises NullPointerException carrying the id's full resource name rather
        // than its raw int.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast assumes the root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new MarkerStartBinding((FrameLayout) rootView, imageView);
    }
}
