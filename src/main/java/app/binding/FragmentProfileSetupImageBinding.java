/*
 * Binds fragment_profile_setup_image from an inflated root: bind looks up six children in order
 * and hands them to the private constructor, which stores actionButton and secondaryButton twice
 * each. The first id that is not found ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_setup_image: title, description, the avatar with its initials and
 * the two buttons, each bound under both names the page's code reads it by (actionButton and
 * addConfirmButton, secondaryButton and skipChangeButton).
 */
public final class FragmentProfileSetupImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EventButton actionButton;
    /**
     * Same object as actionButton, not a separate view; the constructor assigns both from one
     * argument.
     */
    @NonNull
    public final EventButton addConfirmButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView initials;
    @NonNull
    public final EventButton secondaryButton;
    /**
     * Same object as secondaryButton, so a listener or text set through one is seen through the
     * other.
     */
    @NonNull
    public final EventButton skipChangeButton;
    @NonNull
    public final TextView title;

    /**
     * Takes seven arguments for nine fields: each alias is filled from its twin's argument, so an
     * alias can never point at a different view.
     */
    private FragmentProfileSetupImageBinding(@NonNull LinearLayout rootView, @NonNull EventButton actionButton,
            @NonNull TextView description, @NonNull ImageView image, @NonNull TextView initials,
            @NonNull EventButton secondaryButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addConfirmButton = actionButton;
        this.description = description;
        this.image = image;
        this.initials = initials;
        this.secondaryButton = secondaryButton;
        this.skipChangeButton = secondaryButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupImageBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id set to that lookup; e.g. with initials
        // absent, id is R.id.initials, secondaryButton and title are skipped, and the throw below
        // reports initials.
        missingId: {
            id = R.id.actionButton;
            EventButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.initials;
            TextView initials = ViewBindings.findChildViewById(rootView, id);
            if (initials == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            EventButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all six views were found; the root must be a LinearLayout for the
            // cast.
            return new FragmentProfileSetupImageBinding((LinearLayout) rootView, actionButton, description, image,
                    initials, secondaryButton, title);
        }
        // Runs only after a break, since the success path has already returned inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
