/*
 * Maps an inflated gender-editing settings view tree onto typed fields: the back image, the gender
 * ProfileInput, a loader progress bar and a SaveButton. bind performs the four lookups in that
 * order and stops at the first one that returns null, throwing an exception named after it. When
 * all succeed, the views go to the private constructor. The public fields and getRoot then give
 * access to them.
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
 * Binding of the fragment_settings_edit_profile_gender layout.
 */
public final class FragmentSettingsEditProfileGenderBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProfileInput gender;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SaveButton saveButton;

    /**
     * Only bind constructs instances, so all fields are non-null views from one tree.
     */
    private FragmentSettingsEditProfileGenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProfileInput gender, @NonNull ProgressBar loader, @NonNull SaveButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.gender = gender;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileGenderBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a failed lookup it still identifies that
        // view.
        int id;
        missingId: {
            // Back is checked first; if it is missing, no later lookup runs and the message names
            // back even if other views are missing too.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.gender;
            // A widget of another type under this id throws ClassCastException at this assignment
            // rather than breaking.
            ProfileInput gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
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
            // Reached only with all four views present; the root must be a LinearLayout or the
            // cast throws.
            return new FragmentSettingsEditProfileGenderBinding((LinearLayout) rootView, back, gender, loader, saveButton);
        }
        // Gives the full package:type/entry name of the missing id, which is appended to the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
