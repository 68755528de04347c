/*
 * Binds an already inflated marker view, start or stop alike, to its frame root and icon image.
 * bindStart and bindStop both delegate to one private bind, so both layouts must share the icon id
 * and a FrameLayout root. Nothing here inflates a layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the marker_start and marker_stop layouts: a frame holding the marker's icon.
 */
public final class MarkerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    private MarkerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves exactly like bindStop; the two entry points only name which marker the caller holds.
     */
    @NonNull
    public static MarkerViewBinding bindStart(@NonNull View rootView) {
        return bind(rootView);
    }

    @NonNull
    public static MarkerViewBinding bindStop(@NonNull View rootView) {
        return bind(rootView);
    }

    @NonNull
    private static MarkerViewBinding bind(@NonNull View rootView) {
        // Searches rootView's descendants for the icon id; a null result means the layout lacks it
        // and becomes a NullPointerException naming the id.
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MarkerViewBinding((FrameLayout) rootView, icon);
    }
}
