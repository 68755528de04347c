/*
 * Binds a layout made of a fragment container plus a loading overlay with its progress bar. bind
 * finds the three children in nested null checks and returns the binding, or throws naming the
 * first absent id. getRoot returns the FrameLayout root that bind cast.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_profile: the container of the anonymous, global or event profile, and the loading overlay with its indicator.
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A host for child fragments. This class only exposes it and adds no fragment itself.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final FrameLayout loadingOverlay;

    private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar loadingIndicator, @NonNull FrameLayout loadingOverlay) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingIndicator = loadingIndicator;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Checks run container, indicator, overlay, and id is updated first each time. For
        // example, a missing loadingIndicator leaves id at R.id.loadingIndicator, and the overlay
        // is not searched.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator != null) {
                id = R.id.loadingOverlay;
                FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
                if (loadingOverlay != null) {
                    // The root is cast to FrameLayout, so bind throws ClassCastException for a
                    // root of any other type.
                    return new FragmentProfileBinding((FrameLayout) rootView, fragmentContainer, loadingIndicator, loadingOverlay);
                }
            }
        }
        // Reached only after a failed lookup, since success returns inside the innermost block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

