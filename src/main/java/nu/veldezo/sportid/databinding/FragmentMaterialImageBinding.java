/*
 * Binds the views of the fragment_material_image layout into one object with a typed, non-null
 * field per view. inflate builds the view tree from the layout and hands its root to bind, which
 * looks up eight required children by id in a fixed order and passes them all to the constructor.
 * Callers that already hold an inflated tree can call bind directly. A missing child stops binding
 * with a NullPointerException that names the absent id, and a root that is not a LinearLayout
 * fails at the final cast.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_material_image.xml.
 */
public final class FragmentMaterialImageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the View declared by
     * ViewBinding to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout circleContainer;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button selectAndStartButton;

    @NonNull
    public final ProgressBar selectAndStartLoader;

    @NonNull
    public final Button reset;

    @NonNull
    public final Button skip;


    public FragmentMaterialImageBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull FrameLayout circleContainer, @NonNull ImageView cameraIcon, @NonNull ImageView image, @NonNull Button selectAndStartButton, @NonNull ProgressBar selectAndStartLoader, @NonNull Button reset, @NonNull Button skip) {
        this.rootView = rootView;
        this.title = title;
        this.circleContainer = circleContainer;
        this.cameraIcon = cameraIcon;
        this.image = image;
        this.selectAndStartButton = selectAndStartButton;
        this.selectAndStartLoader = selectAndStartLoader;
        this.reset = reset;
        this.skip = skip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params for the root.
        // Attaching stays false here and is done by hand below, because with attach set the
        // inflater would return the parent and bind would search the wrong root.
        View root = inflater.inflate(R.layout.fragment_material_image, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reuses id so a failing branch reports exactly the id not found. Lookups run
        // in field order, so with both title and skip absent only title is named.
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.circle_container;
        FrameLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
        if (circleContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.camera_icon;
        ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
        if (cameraIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            return missing(rootView, id);
        }
        id = R.id.select_and_start_button;
        Button selectAndStartButton = ViewBindings.findChildViewById(rootView, id);
        if (selectAndStartButton == null) {
            return missing(rootView, id);
        }
        id = R.id.select_and_start_loader;
        ProgressBar selectAndStartLoader = ViewBindings.findChildViewById(rootView, id);
        if (selectAndStartLoader == null) {
            return missing(rootView, id);
        }
        id = R.id.reset;
        Button reset = ViewBindings.findChildViewById(rootView, id);
        if (reset == null) {
            return missing(rootView, id);
        }
        id = R.id.skip;
        Button skip = ViewBindings.findChildViewById(rootView, id);
        if (skip == null) {
            return missing(rootView, id);
        }
        // Assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException here, after every child was already found.
        return new FragmentMaterialImageBinding((LinearLayout) rootView, title, circleContainer, cameraIcon, image, selectAndStartButton, selectAndStartLoader, reset, skip);
    }

    /**
     * Returns the binding type only so each failed lookup can be written as a return statement; it
     * throws on every call, naming the id by its resource name rather than its raw number.
     */
    private static FragmentMaterialImageBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
