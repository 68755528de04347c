/*
 * Binds fragment_image_overlay: both inflate overloads end in bind, which looks up six children
 * under the root in a fixed order (button, image, progress, text, title, topTitle) and returns one
 * holder of them and the ConstraintLayout root. The first id that is not found stops the lookups
 * and is reported by missing as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_image_overlay.xml.
 */
public final class FragmentImageOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EventButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView topTitle;


    public FragmentImageOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull EventButton button, @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull TextView text, @NonNull TextView title, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.progress = progress;
        this.text = text;
        this.title = title;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and must be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment waits for the check below so it
        // happens only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageOverlayBinding bind(@NonNull View rootView) {
        // The shared id variable ties each failure to its lookup: if image is absent, id equals
        // R.id.image when missing runs, and the lookups after it are skipped.
        int id;
        id = R.id.button;
        EventButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            return missing(rootView, id);
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            return missing(rootView, id);
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            return missing(rootView, id);
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.topTitle;
        TextView topTitle = ViewBindings.findChildViewById(rootView, id);
        if (topTitle == null) {
            return missing(rootView, id);
        }
        // Succeeds only when the inflated root is a ConstraintLayout; otherwise the cast throws
        // ClassCastException.
        return new FragmentImageOverlayBinding((ConstraintLayout) rootView, button, image, progress, text, title, topTitle);
    }

    /**
     * Always throws and never returns; its return type lets bind end each failure branch with
     * return.
     */
    private static FragmentImageOverlayBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
