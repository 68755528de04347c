/*
 * View binding of the change-password form under a ScrollView root. The form has a back button, a
 * title, current and new password fields (each a TextInputLayout wrapping its TextInputEditText),
 * a save button and its progress bar. inflate hands the inflated root to bind. bind looks up each
 * view by id in a fixed order and either builds the binding or throws through missing at the first
 * view it cannot find.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_material_change_password.xml.
 */
public final class FragmentMaterialChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * This is the outer field layout; the editable text is in currentPasswordInput.
     */
    @NonNull
    public final TextInputLayout currentPassword;

    @NonNull
    public final TextInputEditText currentPasswordInput;

    /**
     * This is the outer field layout; the editable text is in newPasswordInput.
     */
    @NonNull
    public final TextInputLayout newPassword;

    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar saveButtonProgress;


    public FragmentMaterialChangePasswordBinding(@NonNull ScrollView rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull TextInputLayout currentPassword, @NonNull TextInputEditText currentPasswordInput, @NonNull TextInputLayout newPassword, @NonNull TextInputEditText newPasswordInput, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.currentPassword = currentPassword;
        this.currentPasswordInput = currentPasswordInput;
        this.newPassword = newPassword;
        this.newPasswordInput = newPasswordInput;
        this.saveButton = saveButton;
        this.saveButtonProgress = saveButtonProgress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that the returned view is the layout root. Attaching
        // here would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_material_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so the failing branch can pass whichever id
        // was not found to missing.
        int id;
        id = R.id.back;
        // findChildViewById returns null when no descendant of rootView has the id. Because the
        // checks follow field order, a layout missing both title and save_button reports title.
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.current_password;
        TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
        if (currentPassword == null) {
            return missing(rootView, id);
        }
        id = R.id.current_password_input;
        TextInputEditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
        if (currentPasswordInput == null) {
            return missing(rootView, id);
        }
        id = R.id.new_password;
        TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
        if (newPassword == null) {
            return missing(rootView, id);
        }
        id = R.id.new_password_input;
        TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
        if (newPasswordInput == null) {
            return missing(rootView, id);
        }
        id = R.id.save_button;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            return missing(rootView, id);
        }
        id = R.id.save_button_progress;
        ProgressBar saveButtonProgress = ViewBindings.findChildViewById(rootView, id);
        if (saveButtonProgress == null) {
            return missing(rootView, id);
        }
        // This is reached only when all eight views exist. The cast also needs a ScrollView as the
        // layout's top view.
        return new FragmentMaterialChangePasswordBinding((ScrollView) rootView, back, title, currentPassword, currentPasswordInput, newPassword, newPasswordInput, saveButton, saveButtonProgress);
    }

    private static FragmentMaterialChangePasswordBinding missing(View rootView, int id) {
        // The method never returns; it is typed as the binding so that bind can write return
        // missing(...). The exception names the absent view by its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
