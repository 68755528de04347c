/*
 * Gives an edit-profile settings screen typed access to the back image, recycler list, loading
 * overlay and progress indicator of an inflated view tree. bind fetches the four children one by
 * one, in that order, and builds the binding only once all are present. The first absent child
 * ends the search and is named in the thrown exception. Callers then reach the views through the
 * public fields and the root through getRoot.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_settings_edit_profile layout.
 */
public final class FragmentSettingsEditProfileBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, already cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Private: bind is the only path in, and it calls this only with four non-null views.
     */
    private FragmentSettingsEditProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recycler, @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.back = back;
        this.recycler = recycler;
        this.loadingOverlay = loadingOverlay;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the message below can name the view that
        // failed.
        int id;
        missingId: {
            // A null from findChildViewById means no view with this id was found under the root;
            // the break skips every later lookup.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.recycler;
            // The generic lookup casts to RecyclerView at this assignment, so a view of another
            // type under this id throws ClassCastException instead of returning null.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            // All four views exist here; the root cast fails if the layout's root is not a
            // FrameLayout.
            return new FragmentSettingsEditProfileBinding((FrameLayout) rootView, back, recycler, loadingOverlay, loadingIndicator);
        }
        // If the back lookup failed, id still holds back's id and the message ends with id/back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
