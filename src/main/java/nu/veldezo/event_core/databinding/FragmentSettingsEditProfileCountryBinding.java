/*
 * Binds an inflated country-editing settings view tree to typed fields: the back image, the
 * country ProfileInput, a progress bar and a SaveButton. bind searches for these four children in
 * turn and passes them to the private constructor, which stores the country input under two field
 * names. If any child is absent, the search stops at it and an exception names its id.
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
 * Binding of the fragment_settings_edit_profile_country layout.
 */
public final class FragmentSettingsEditProfileCountryBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Same object as countryInput; the two fields are two names for one view.
     */
    @NonNull
    public final ProfileInput country;

    /** The country field under the name the country screen's listeners read it by. */
    @NonNull
    public final ProfileInput countryInput;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SaveButton saveButton;

    /**
     * Only bind calls this, and only with views it has checked for null.
     */
    private FragmentSettingsEditProfileCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProfileInput country, @NonNull ProgressBar loader, @NonNull SaveButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.country = country;
        // This is an alias, not a second lookup: code that reads countryInput and code that reads
        // country both act on one ProfileInput.
        this.countryInput = country;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileCountryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // Example: if back is present but country is missing, the block exits here with id set
            // to country, and loader and saveButton are never searched.
            id = R.id.country;
            ProfileInput country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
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
            // Reached only when all four lookups succeeded; throws ClassCastException if the root
            // is not a LinearLayout.
            return new FragmentSettingsEditProfileCountryBinding((LinearLayout) rootView, back, country, loader, saveButton);
        }
        // Converts the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
