/*
 * Builds the selfie create-profile bottom sheet's binding, either by inflating its layout or by
 * binding an existing tree. bind checks four child views in order and hands the first missing ID
 * to missing, which throws. The create-profile button is also exposed as action.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_selfie_create_profile_bottom_sheet.xml.
 */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final EventButton createProfileButton;

    /** The create-profile button under the name the lambda groups' case for this sheet reads. */
    @NonNull
    public final EventButton action;


    public FragmentSelfieCreateProfileBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView description, @NonNull EventButton createProfileButton) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.description = description;
        this.createProfileButton = createProfileButton;
        this.action = createProfileButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelfieCreateProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfieCreateProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root itself when asked. parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_selfie_create_profile_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelfieCreateProfileBottomSheetBinding bind(@NonNull View rootView) {
        // Each check returns missing(...) on null. Since missing always throws, those returns
        // never complete, and only the last line returns a binding.
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        // This ID is create_profile_button, in snake case unlike the others, so the R.id name
        // differs from the field name.
        id = R.id.create_profile_button;
        EventButton createProfileButton = ViewBindings.findChildViewById(rootView, id);
        if (createProfileButton == null) {
            return missing(rootView, id);
        }
        return new FragmentSelfieCreateProfileBottomSheetBinding((LinearLayout) rootView, container, title, description, createProfileButton);
    }

    /**
     * Declared to return the binding type so callers can write return missing(...) and the
     * compiler accepts each branch; it always throws instead.
     */
    private static FragmentSelfieCreateProfileBottomSheetBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
