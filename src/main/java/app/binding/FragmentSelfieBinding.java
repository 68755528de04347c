/*
 * Holds the selfie screen's views: back and toolbar, the camera preview with its shutter, flip
 * control and button bar, a nested binding for the confirmation part, the overlay pager and
 * overlay list, and a loader with its overlay. Unlike the other bindings in this package it has no
 * bind or inflate. A caller must find each view itself and pass it to the public constructor. The
 * root is a ScrollView.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import io.fotoapparat.view.CameraView;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * View binding of fragment_selfie.xml, built by SelfieFragmentBinder.
 */
public final class FragmentSelfieBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EventActionButton back;

    @NonNull
    public final ImageView buttonFlipCamera;

    @NonNull
    public final ImageView buttonShutter;

    @NonNull
    public final ConstraintLayout cameraButtonBar;

    @NonNull
    public final CameraView cameraView;

    /**
     * This is a nested binding rather than a single view, so the confirmation part's own views are
     * reached through its fields.
     */
    @NonNull
    public final SelfieConfirmationBinding confirmationContainer;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ViewPager2 overlayPager;

    @NonNull
    public final RecyclerView overlayRecycler;

    /** overlayRecycler under the name the page callback reads it by. */
    @NonNull
    public final RecyclerView overlayNameList;

    @NonNull
    public final FrameLayout toolbar;

    /**
     * The constructor checks none of its arguments. Every view must already have been found before
     * it is called.
     */
    public FragmentSelfieBinding(@NonNull ScrollView rootView, @NonNull EventActionButton back,
            @NonNull ImageView buttonFlipCamera, @NonNull ImageView buttonShutter, @NonNull ConstraintLayout cameraButtonBar,
            @NonNull CameraView cameraView, @NonNull SelfieConfirmationBinding confirmationContainer,
            @NonNull ProgressBar loader, @NonNull FrameLayout loadingOverlay, @NonNull ViewPager2 overlayPager,
            @NonNull RecyclerView overlayRecycler, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.buttonFlipCamera = buttonFlipCamera;
        this.buttonShutter = buttonShutter;
        this.cameraButtonBar = cameraButtonBar;
        this.cameraView = cameraView;
        this.confirmationContainer = confirmationContainer;
        this.loader = loader;
        this.loadingOverlay = loadingOverlay;
        this.overlayPager = overlayPager;
        this.overlayRecycler = overlayRecycler;
        // overlayNameList is set from the same argument as overlayRecycler, so both fields point
        // at one RecyclerView, and a change made through either name shows through the other.
        this.overlayNameList = overlayRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
