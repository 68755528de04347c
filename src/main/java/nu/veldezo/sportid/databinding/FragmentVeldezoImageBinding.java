/*
 * Binds the views of the fragment_veldezo_image layout, whose root is a LinearLayout, into one
 * object of typed non-null fields. inflate builds the tree and passes its root to bind, which
 * looks up twelve required children by id in order and hands them to the constructor; bind alone
 * serves a tree inflated elsewhere. Four of the fields are ImageViews, circleBackground,
 * cameraIcon, avatar and image, each found under its own id. A missing child throws a
 * NullPointerException that names the first absent id.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * View binding of fragment_veldezo_image.xml.
 */
public final class FragmentVeldezoImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeImageButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout circleOverlay;

    @NonNull
    public final ImageView circleBackground;

    @NonNull
    public final ImageView cameraIcon;

    /**
     * avatar and image are separate ImageView fields under distinct ids; bind requires both, so
     * neither can stand in for the other in the layout.
     */
    @NonNull
    public final ImageView avatar;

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


    /**
     * Thirteen parameters, the root plus twelve children, each stored once; unlike the password
     * and register bindings there are no alias fields.
     */
    public FragmentVeldezoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeImageButton, @NonNull TextView title, @NonNull TextView description, @NonNull FrameLayout circleOverlay, @NonNull ImageView circleBackground, @NonNull ImageView cameraIcon, @NonNull ImageView avatar, @NonNull ImageView image, @NonNull Button selectAndStartButton, @NonNull ProgressBar selectAndStartLoader, @NonNull Button reset, @NonNull Button skip) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.title = title;
        this.description = description;
        this.circleOverlay = circleOverlay;
        this.circleBackground = circleBackground;
        this.cameraIcon = cameraIcon;
        this.avatar = avatar;
        this.image = image;
        this.selectAndStartButton = selectAndStartButton;
        this.selectAndStartLoader = selectAndStartLoader;
        this.reset = reset;
        this.skip = skip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type from View to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attach stays false so bind searches the
        // layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_veldezo_image, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and stop at the first absent id; with description and skip
        // both missing, only description is reported.
        id = R.id.close_image_button;
        ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
        if (closeImageButton == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = R.id.circle_overlay;
        FrameLayout circleOverlay = ViewBindings.findChildViewById(rootView, id);
        if (circleOverlay == null) {
            return missing(rootView, id);
        }
        id = R.id.circle_background;
        ImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
        if (circleBackground == null) {
            return missing(rootView, id);
        }
        id = R.id.camera_icon;
        ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
        if (cameraIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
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
        // Requires the layout root to be a LinearLayout; any other root throws ClassCastException
        // after all twelve lookups succeed.
        return new FragmentVeldezoImageBinding((LinearLayout) rootView, closeImageButton, title, description, circleOverlay, circleBackground, cameraIcon, avatar, image, selectAndStartButton, selectAndStartLoader, reset, skip);
    }

    /**
     * Returns the binding type only so each failed lookup can be a return statement; it throws on
     * every call, naming the id by resource name rather than number.
     */
    private static FragmentVeldezoImageBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
