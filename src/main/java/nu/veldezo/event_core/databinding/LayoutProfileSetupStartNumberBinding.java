/*
 * Binds the start-number step's three views under a LinearLayout root. bind checks
 * filledExposedDropdown, startNumber and startNumberInput in that order through nested ifs, and
 * any failure falls through to one throw that names the last ID tried. The constructor is private,
 * so bind is the only way to get an instance.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of layout_profile_setup_start_number, the set-up wizard's start-number input: the list field and the typed
 * field, each showing its own form error.
 */
public final class LayoutProfileSetupStartNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * filledExposedDropdown and startNumber are separate TextInputLayout views, each looked up by
     * its own ID.
     */
    @NonNull
    public final TextInputLayout filledExposedDropdown;

    @NonNull
    public final TextInputLayout startNumber;

    @NonNull
    public final AppCompatEditText startNumberInput;

    private LayoutProfileSetupStartNumberBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout filledExposedDropdown, @NonNull TextInputLayout startNumber,
            @NonNull AppCompatEditText startNumberInput) {
        this.rootView = rootView;
        this.filledExposedDropdown = filledExposedDropdown;
        this.startNumber = startNumber;
        this.startNumberInput = startNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileSetupStartNumberBinding bind(@NonNull View rootView) {
        // id is advanced just before each lookup, so with the dropdown and field present but no
        // startNumberInput, the message names startNumberInput.
        int id = R.id.filledExposedDropdown;
        TextInputLayout filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
        if (filledExposedDropdown != null) {
            id = R.id.startNumber;
            TextInputLayout startNumber = ViewBindings.findChildViewById(rootView, id);
            if (startNumber != null) {
                id = R.id.startNumberInput;
                AppCompatEditText startNumberInput = ViewBindings.findChildViewById(rootView, id);
                if (startNumberInput != null) {
                    return new LayoutProfileSetupStartNumberBinding((LinearLayout) rootView, filledExposedDropdown,
                            startNumber, startNumberInput);
                }
            }
        }
        // Reached only on a failed lookup; the name is read from resources so the message shows
        // the full package-qualified ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
