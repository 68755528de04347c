/*
 * Gives the email-editing settings screen typed handles on its back image, email ProfileInput,
 * loader progress bar and SaveButton. bind finds the four children in a fixed order. A null ends
 * the search at that child, skips the rest and leads to an exception with its resource name.
 * Otherwise the private constructor stores the four views.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import nu.veldezo.event_core.components.ProfileInput;
import nu.veldezo.event_core.components.SaveButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_settings_edit_profile_email layout.
 */
public final class FragmentSettingsEditProfileEmailBinding implements ViewBinding {
    /**
     * Root view of the bound tree as passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProfileInput email;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SaveButton saveButton;

    /**
     * Called only from bind, which has checked each argument for null.
     */
    private FragmentSettingsEditProfileEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProfileInput email, @NonNull ProgressBar loader, @NonNull SaveButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.email = email;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileEmailBinding bind(@NonNull View rootView) {
        // Left holding the id of whichever lookup failed, so the message can name it.
        int id;
        // Exiting through a break skips the return; the only normal exit from this block is the
        // return of a new binding.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.email;
            ProfileInput email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            // Example: with back and email present but loader absent, id holds loader's id when
            // the block exits, and saveButton is not searched.
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.saveButton;
            SaveButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The root cast throws ClassCastException for a root that is not a LinearLayout.
            return new FragmentSettingsEditProfileEmailBinding((LinearLayout) rootView, back, email, loader, saveButton);
        }
        // Turns the id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
