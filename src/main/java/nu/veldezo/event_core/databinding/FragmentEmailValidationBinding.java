/*
 * Exposes the email check screen's LinearLayout root and five children as fields, and only bind
 * builds it because the constructor is private. bind walks the children in a fixed nested order.
 * On the first miss it throws a NullPointerException with that child's resource name, so no partly
 * filled binding is ever returned.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_email_validation: the icon, the address, the confirm button with its loader and the resend
 * link.
 */
public final class FragmentEmailValidationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EventButton confirmButton;

    @NonNull
    public final TextView email;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView resendButton;

    private FragmentEmailValidationBinding(@NonNull LinearLayout rootView, @NonNull EventButton confirmButton,
            @NonNull TextView email, @NonNull ImageView icon, @NonNull ProgressBar loader,
            @NonNull TextView resendButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.email = email;
        this.icon = icon;
        this.loader = loader;
        this.resendButton = resendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailValidationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged on a miss, so at the throw it
        // names the failing child. For example, with confirmButton and email found but icon
        // absent, id is R.id.icon and the message gives icon's resource name.
        int id = R.id.confirmButton;
        EventButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.resendButton;
                        TextView resendButton = ViewBindings.findChildViewById(rootView, id);
                        if (resendButton != null) {
                            // The root must be a LinearLayout. Any other root class throws
                            // ClassCastException here, after all five children were found.
                            return new FragmentEmailValidationBinding((LinearLayout) rootView, confirmButton, email,
                                    icon, loader, resendButton);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
