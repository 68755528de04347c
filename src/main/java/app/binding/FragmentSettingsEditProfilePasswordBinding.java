/*
 * Gives the change-password settings screen typed access to its back control, current and new
 * password inputs, loader and save button. The private constructor leaves bind as the only entry.
 * bind looks up the five views in a fixed order within a labelled block and builds the binding
 * once each is found. A missing view breaks to one shared throw naming the failed id, and the
 * views after it are never looked up.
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
 * Binding of the fragment_settings_edit_profile_password layout.
 */
public final class FragmentSettingsEditProfilePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProfileInput currentPassword;

    @NonNull
    public final ProfileInput newPassword;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SaveButton saveButton;

    private FragmentSettingsEditProfilePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProfileInput currentPassword, @NonNull ProfileInput newPassword, @NonNull ProgressBar loader, @NonNull SaveButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfilePasswordBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing id survives the break.
        int id;
        // Example: if newPassword is absent, back and currentPassword have been found and id is
        // R.id.newPassword. loader and saveButton are skipped, and the exception names the
        // newPassword resource.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.currentPassword;
            ProfileInput currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }
            id = R.id.newPassword;
            ProfileInput newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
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
            // Casts the root to LinearLayout. A layout with any other root type throws
            // ClassCastException here.
            return new FragmentSettingsEditProfilePasswordBinding((LinearLayout) rootView, back, currentPassword, newPassword, loader, saveButton);
        }
        // Reached only by a break. The message joins the fixed prefix with the resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
