/*
 * Binds fragment_profile_setup_gps from a root that is already inflated: bind finds six children
 * by id and passes them with the root to the private constructor, so bind is the only way to get
 * an instance. A lookup that returns null jumps out of a labeled block to one shared throw.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_setup_gps: title, status icon on its background, description, the
 * status button and skip.
 */
public final class FragmentProfileSetupGpsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EventButton button;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBackground;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView title;

    /**
     * Private, so every instance has passed bind's checks and each child field holds a view that
     * bind found.
     */
    private FragmentProfileSetupGpsBinding(@NonNull LinearLayout rootView, @NonNull EventButton button,
            @NonNull TextView description, @NonNull ImageView icon, @NonNull ImageView iconBackground,
            @NonNull TextView skipButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.skipButton = skipButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupGpsBinding bind(@NonNull View rootView) {
        int id;
        // break missingId leaves the block with id still set to the lookup that failed; the
        // success path returns from inside, so the code after the block runs only on failure. E.g.
        // if icon is absent, id is R.id.icon and iconBackground, skipButton and title are never
        // looked up.
        missingId: {
            id = R.id.button;
            EventButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.iconBackground;
            ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }
            id = R.id.skipButton;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentProfileSetupGpsBinding((LinearLayout) rootView, button, description, icon,
                    iconBackground, skipButton, title);
        }
        // The local String missingId shares its name with the label, but labels live in a separate
        // namespace, so the two do not clash; getResourceName gives the full name that is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
