/*
 * Wraps the root of fragment_newsletter_bottom_sheet, held as container, together with its
 * description, loader and sign-up views, which bind finds by id.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_newsletter_bottom_sheet, as the view-binding tool generates it.
 */
public final class FragmentNewsletterBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final TextView description;

    @NonNull
    public final View loader;

    @NonNull
    public final TextView signUpButton;

    public FragmentNewsletterBottomSheetBinding(@NonNull ViewGroup container, @NonNull TextView description,
            @NonNull View loader, @NonNull TextView signUpButton) {
        this.container = container;
        this.description = description;
        this.loader = loader;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

    @NonNull
    public static FragmentNewsletterBottomSheetBinding bind(@NonNull View rootView) {
        // The nested checks leave id at the last id tried, so the throw below names the first
        // missing view; e.g. with description found and loader absent, id is R.id.loader and
        // signUpButton is never looked up.
        int id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.signUpButton;
                TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
                if (signUpButton != null) {
                    // The root must be a ViewGroup for this cast to succeed.
                    return new FragmentNewsletterBottomSheetBinding((ViewGroup) rootView, description, loader, signUpButton);
                }
            }
        }
        // Reached only when a lookup returned null, because the success path returns from inside
        // the innermost check.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
