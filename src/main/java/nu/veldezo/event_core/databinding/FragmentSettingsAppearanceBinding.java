/*
 * Wraps an inflated settings-appearance view tree and exposes its appearance button and back image
 * as typed fields. The static bind call looks up both children and hands them to the private
 * constructor. If a child is missing, bind throws an exception that names it.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of the fragment_settings_appearance layout.
 */
public final class FragmentSettingsAppearanceBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EventButton appearance;

    @NonNull
    public final ImageView back;

    /** The appearance button under the name the lambda groups' appearance case sets its text by. */
    @NonNull
    public final EventButton appearanceName;

    /**
     * Private, so instances come only from bind, after both lookups have returned non-null views.
     */
    private FragmentSettingsAppearanceBinding(@NonNull LinearLayout rootView, @NonNull EventButton appearance,
            @NonNull ImageView back) {
        this.rootView = rootView;
        this.appearance = appearance;
        this.back = back;
        // Both fields point at the same EventButton, so setting text through either one changes a
        // single view.
        this.appearanceName = appearance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsAppearanceBinding bind(@NonNull View rootView) {
        // Lookups run in the order appearance, then back. id always holds the id being looked up,
        // so when one returns null the exception below names that view; for example, it names back
        // when appearance was found but back was not.
        int id = R.id.appearance;
        EventButton appearance = ViewBindings.findChildViewById(rootView, id);
        if (appearance != null) {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                // The cast throws ClassCastException if the root passed in is not a LinearLayout.
                return new FragmentSettingsAppearanceBinding((LinearLayout) rootView, appearance, back);
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
