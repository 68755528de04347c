/*
 * Looks up the share-result screen's views once and holds them as typed final fields, so callers
 * reach them without repeated lookups. inflate builds the layout from
 * R.layout.fragment_share_result and hands the new view to bind; bind can also be called alone on
 * a view that is already inflated. bind searches the root for seven required IDs in a fixed order
 * and stops at the first one it cannot find, throwing through missing. On success the root and the
 * seven children go into the constructor, and the fields are final, so none of them changes
 * afterwards.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_share_result.xml.
 */
public final class FragmentShareResultBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; typed FrameLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ProgressBar raceLoader;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final EventButton selfieButton;

    @NonNull
    public final FrameLayout raceLoadingOverlay;

    public FragmentShareResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull FragmentContainerView map, @NonNull ImageView shareImage, @NonNull ProgressBar raceLoader, @NonNull MaterialButton shareButton, @NonNull EventButton selfieButton, @NonNull FrameLayout raceLoadingOverlay) {
        this.rootView = rootView;
        this.back = back;
        this.map = map;
        this.shareImage = shareImage;
        this.raceLoader = raceLoader;
        this.shareButton = shareButton;
        this.selfieButton = selfieButton;
        this.raceLoadingOverlay = raceLoadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the layout params come from parent while the
        // adding is done by hand below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_share_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareResultBinding bind(@NonNull View rootView) {
        // id always holds the ID last looked up, so a failure report names exactly the view that
        // was not found.
        int id;
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.map;
        FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            return missing(rootView, id);
        }
        id = R.id.shareImage;
        ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
        if (shareImage == null) {
            return missing(rootView, id);
        }
        id = R.id.raceLoader;
        ProgressBar raceLoader = ViewBindings.findChildViewById(rootView, id);
        if (raceLoader == null) {
            return missing(rootView, id);
        }
        id = R.id.shareButton;
        MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            return missing(rootView, id);
        }
        id = R.id.selfieButton;
        EventButton selfieButton = ViewBindings.findChildViewById(rootView, id);
        if (selfieButton == null) {
            return missing(rootView, id);
        }
        id = R.id.raceLoadingOverlay;
        FrameLayout raceLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
        if (raceLoadingOverlay == null) {
            return missing(rootView, id);
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout, and it
        // runs only after all seven children were found.
        return new FragmentShareResultBinding((FrameLayout) rootView, back, map, shareImage, raceLoader, shareButton, selfieButton, raceLoadingOverlay);
    }

    /**
     * Declared to return the binding type so each check in bind can write return missing(...), but
     * it always throws a NullPointerException whose message holds the full resource name, for
     * example one ending in id/map when the map container is absent.
     */
    private static FragmentShareResultBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
