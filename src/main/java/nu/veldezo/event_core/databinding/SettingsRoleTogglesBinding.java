/*
 * Binds a LinearLayout holding three RoleToggle children: bind resolves toggle1, toggle2 and
 * toggle3 in that order, and the binding keeps the root in a public field that getRoot also
 * returns.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.RoleToggle;

/**
 * Binding of the role screen's toggle group (the toggleContainer of fragment_settings_edit_profile_role):
 * participant, supporter and volunteer.
 */
public final class SettingsRoleTogglesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoleToggle toggle1;

    @NonNull
    public final RoleToggle toggle2;

    @NonNull
    public final RoleToggle toggle3;

    private SettingsRoleTogglesBinding(@NonNull LinearLayout root, @NonNull RoleToggle toggle1,
            @NonNull RoleToggle toggle2, @NonNull RoleToggle toggle3) {
        this.root = root;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsRoleTogglesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds every lookup: a failed one breaks out to the throw below with id
        // still set to that toggle, while success returns from inside the block. The label and the
        // later local String share a name but live in separate namespaces.
        missingId: {
            id = R.id.toggle1;
            RoleToggle toggle1 = ViewBindings.findChildViewById(rootView, id);
            if (toggle1 == null) {
                break missingId;
            }
            id = R.id.toggle2;
            RoleToggle toggle2 = ViewBindings.findChildViewById(rootView, id);
            if (toggle2 == null) {
                break missingId;
            }
            id = R.id.toggle3;
            RoleToggle toggle3 = ViewBindings.findChildViewById(rootView, id);
            if (toggle3 == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the cast assumes the root is a
            // LinearLayout.
            return new SettingsRoleTogglesBinding((LinearLayout) rootView, toggle1, toggle2, toggle3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
