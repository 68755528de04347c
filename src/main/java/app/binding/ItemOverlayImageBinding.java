/*
 * Holds the views of a single-image selfie overlay: the image, a loading layer with its progress
 * bar, and an inner overlay root. With no inflate or bind method, the caller looks up the views
 * and passes all five to the constructor, which only stores them. getRoot returns the private
 * outermost FrameLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_overlay_image.xml (a selfie overlay image), built by SelfieOverlayAdapter.
 */
public final class ItemOverlayImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final FrameLayout overlayRoot;

    public ItemOverlayImageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
            @NonNull FrameLayout loadingOverlay, @NonNull ImageView overlayImage, @NonNull FrameLayout overlayRoot) {
        this.rootView = rootView;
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
