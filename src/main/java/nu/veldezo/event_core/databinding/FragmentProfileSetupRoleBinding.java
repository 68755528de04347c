/*
 * Binds the role step of the profile setup by looking up the button, the title and the included
 * toggle layout, then wrapping the toggles in their own binding. Instead of nested ifs, a labeled
 * block lets each failed lookup jump to one shared throw carrying the failing id.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_setup_role: title, the three role toggles and the next button, which
 * is bound under both names the page's code reads it by (nextButton, continueButton).
 */
public final class FragmentProfileSetupRoleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same EventButton instance as nextButton, since no lookup by a continueButton id exists.
     */
    @NonNull
    public final EventButton continueButton;
    @NonNull
    public final EventButton nextButton;
    @NonNull
    public final TextView title;
    /**
     * Nested binding of the included toggle layout; its views are reached through this field's own
     * fields.
     */
    @NonNull
    public final SettingsRoleTogglesBinding toggleContainer;

    /**
     * Takes one button and stores it in both button fields.
     */
    private FragmentProfileSetupRoleBinding(@NonNull LinearLayout rootView, @NonNull EventButton nextButton,
            @NonNull TextView title, @NonNull SettingsRoleTogglesBinding toggleContainer) {
        this.rootView = rootView;
        this.continueButton = nextButton;
        this.nextButton = nextButton;
        this.title = title;
        this.toggleContainer = toggleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupRoleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the failing id; only the full
        // success path returns from inside it.
        missingId: {
            id = R.id.nextButton;
            EventButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toggleContainer;
            // Kept as a plain View here and wrapped in SettingsRoleTogglesBinding only after all
            // three lookups succeed.
            View toggleContainer = ViewBindings.findChildViewById(rootView, id);
            if (toggleContainer == null) {
                break missingId;
            }
            // The toggles are bound while the constructor arguments are evaluated; if that bind
            // throws, its exception propagates instead of the message below, and the root cast
            // assumes a LinearLayout.
            return new FragmentProfileSetupRoleBinding((LinearLayout) rootView, nextButton, title,
                    SettingsRoleTogglesBinding.bind(toggleContainer));
        }
        // For example, if nextButton is found but R.id.title is missing, the break leaves id at
        // R.id.title, so the message names title and toggleContainer is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
