/*
 * Gives the edit-name settings screen its back control, first and last name inputs, loader and
 * save button as typed fields. The constructor is private, so bind is the only way in. bind looks
 * the five ids up in order inside a labelled block and returns the binding only when each is
 * found. Any miss breaks out of the block to one shared throw that names the id that failed.
 */
package app.binding;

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
 * Binding of the fragment_settings_edit_profile_name layout.
 */
public final class FragmentSettingsEditProfileNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProfileInput firstName;

    @NonNull
    public final ProfileInput lastName;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SaveButton saveButton;

    private FragmentSettingsEditProfileNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProfileInput firstName, @NonNull ProfileInput lastName, @NonNull ProgressBar loader, @NonNull SaveButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.firstName = firstName;
        this.lastName = lastName;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileNameBinding bind(@NonNull View rootView) {
        // id is declared outside the block so it still holds the last id tried when a break lands
        // at the throw.
        int id;
        // A break out of missingId skips the return below and falls through to the shared error.
        // For example, a missing lastName leaves id at R.id.lastName, so the message names that
        // resource.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.firstName;
            ProfileInput firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.lastName;
            ProfileInput lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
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
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSettingsEditProfileNameBinding((LinearLayout) rootView, back, firstName, lastName, loader, saveButton);
        }
        // This is reached only after a break, so apart from the return above, this throw is the
        // method's only exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
