/*
 * Bundles the views of a selfie overlay that carries two images and a loading layer with a
 * progress bar. There is no inflate or bind method, so whoever builds it must find all six views
 * and pass them to the constructor. The instance only holds them and returns the private outer
 * FrameLayout from getRoot.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_overlay_dynamic.xml (a selfie overlay with the participant's result), built by
 * SelfieOverlayAdapter.
 */
public final class ItemOverlayDynamicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dynamicOverlayImage;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final FrameLayout overlayRoot;

    public ItemOverlayDynamicBinding(@NonNull FrameLayout rootView, @NonNull ImageView dynamicOverlayImage,
            @NonNull ProgressBar loader, @NonNull FrameLayout loadingOverlay, @NonNull ImageView overlayImage,
            @NonNull FrameLayout overlayRoot) {
        this.rootView = rootView;
        this.dynamicOverlayImage = dynamicOverlayImage;
        this.loader = loader;
        this.loadingOverlay = loadingOverlay;
        this.overlayImage = overlayImage;
        this.overlayRoot = overlayRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
