/*
 * Holds seventeen views of the contact sheet as final fields: the NestedScrollView root plus
 * address, email, phone and social parts, a loader and an action button. There is no bind method
 * here; the caller finds each view and passes it to the public constructor, which stores it
 * without checks. The @NonNull marks therefore hold only as far as that caller keeps them.
 * getButtons offers socialContainer under a second name.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_contact_bottom_sheet, as the view-binding tool generates it; ContactBottomSheetBindingFactory
 * looks the views up and builds it.
 */
public final class FragmentContactBottomSheetBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final EventButton actionButton;
    @NonNull public final TextView addressHeader;
    @NonNull public final FrameLayout container;
    @NonNull public final LinearLayout content;
    @NonNull public final TextView email;
    @NonNull public final RelativeLayout emailContainer;
    @NonNull public final ImageView imageEmail;
    @NonNull public final ImageView imagePhone;
    @NonNull public final ProgressBar loader;
    @NonNull public final TextView organization;
    @NonNull public final TextView phone;
    @NonNull public final RelativeLayout phoneContainer;
    @NonNull public final TextView postalcode;
    @NonNull public final LinearLayout socialContainer;
    @NonNull public final TextView street;
    @NonNull public final TextView text;

    /**
     * Arguments map one for one onto the fields in declaration order. Many neighbours share a
     * type, such as email and phone or imageEmail and imagePhone, so a swapped pair compiles and
     * wires the wrong view.
     */
    public FragmentContactBottomSheetBinding(@NonNull NestedScrollView root, @NonNull EventButton actionButton,
            @NonNull TextView addressHeader, @NonNull FrameLayout container, @NonNull LinearLayout content,
            @NonNull TextView email, @NonNull RelativeLayout emailContainer, @NonNull ImageView imageEmail,
            @NonNull ImageView imagePhone, @NonNull ProgressBar loader, @NonNull TextView organization,
            @NonNull TextView phone, @NonNull RelativeLayout phoneContainer, @NonNull TextView postalcode,
            @NonNull LinearLayout socialContainer, @NonNull TextView street, @NonNull TextView text) {
        this.root = root;
        this.actionButton = actionButton;
        this.addressHeader = addressHeader;
        this.container = container;
        this.content = content;
        this.email = email;
        this.emailContainer = emailContainer;
        this.imageEmail = imageEmail;
        this.imagePhone = imagePhone;
        this.loader = loader;
        this.organization = organization;
        this.phone = phone;
        this.phoneContainer = phoneContainer;
        this.postalcode = postalcode;
        this.socialContainer = socialContainer;
        this.street = street;
        this.text = text;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The root is returned as its own NestedScrollView type, so callers can scroll it without
        // a cast.
        return root;
    }

    /** The social links' container, as the contact observer names it. */
    @NonNull
    public LinearLayout getButtons() {
        // Returns the very object held in socialContainer, so views added through either name land
        // in one layout.
        return socialContainer;
    }
}
