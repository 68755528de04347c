/*
 * Binds the three views of a merge layout whose children live directly inside a host container.
 * inflate adds the layout's children to parent and then binds parent itself, so the host serves as
 * the root. bind looks up background, image and progress in that order and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the profile_state_button layout, merged into an EventProfileStateButton card: the
 * tinted background, the state icon and the loading progress.
 */
public final class ProfileStateButtonBinding implements ViewBinding {
    /**
     * Typed ViewGroup rather than a concrete layout, because the root is whatever container the
     * merged children were added to.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    private ProfileStateButtonBinding(@NonNull ViewGroup rootView, @NonNull ImageView background,
            @NonNull ImageView image, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's root is a merge tag, so it is always inflated into parent.
     */
    @NonNull
    public static ProfileStateButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // inflate with a parent and no attach flag attaches the children, which a merge root
        // requires; parent now holds the views, so parent is what gets bound.
        inflater.inflate(R.layout.profile_state_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfileStateButtonBinding bind(@NonNull View rootView) {
        // id starts at the first lookup and moves forward before each later one, so the code after
        // the block names the id that failed.
        int id = R.id.background;
        missingId:
        {
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            // The cast is only to ViewGroup, so any container type can host the merged views.
            return new ProfileStateButtonBinding((ViewGroup) rootView, background, image, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
