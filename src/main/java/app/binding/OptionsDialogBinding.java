/*
 * Gives typed access to every view of the dialog_options layout after one lookup pass. inflate
 * inflates the layout without a parent and hands the root to bind. bind resolves each of the
 * sixteen child views by id in a fixed order and returns a binding only when all of them are
 * found. The header, option rows, extra button and cancel row are all required, so a layout
 * variant that drops any of them fails at bind time instead of when a field is first read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the dialog_options layout used by app.dialog.AlertDialogParams: a header (icon, title,
 * message), up to three options, an extra (positive) button and a cancel row.
 */
public final class OptionsDialogBinding implements ViewBinding {
    /**
     * Root handed to bind, kept private and exposed only through getRoot with its LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Typed only as View, so any widget class under no_options_view satisfies the lookup.
     */
    @NonNull
    public final View noOptionsView;

    /**
     * Each option is a row layout paired with its own text view (first, second, third), so this
     * binding can show at most three options.
     */
    @NonNull
    public final LinearLayout firstOptionLayout;

    @NonNull
    public final TextView firstOptionText;

    @NonNull
    public final LinearLayout secondOptionLayout;

    @NonNull
    public final TextView secondOptionText;

    @NonNull
    public final LinearLayout thirdOptionLayout;

    @NonNull
    public final TextView thirdOptionText;

    /**
     * The extra button and the cancel row each have a separate divider view, bound and required
     * like the rows themselves.
     */
    @NonNull
    public final View extraDivider;

    @NonNull
    public final TextView extraButton;

    @NonNull
    public final View cancelDivider;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final TextView cancelText;

    /**
     * Private, so instances come only from bind after every view was found; it stores the
     * references as given, with no checks of its own.
     */
    private OptionsDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerContainer,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull View noOptionsView,
            @NonNull LinearLayout firstOptionLayout,
            @NonNull TextView firstOptionText,
            @NonNull LinearLayout secondOptionLayout,
            @NonNull TextView secondOptionText,
            @NonNull LinearLayout thirdOptionLayout,
            @NonNull TextView thirdOptionText,
            @NonNull View extraDivider,
            @NonNull TextView extraButton,
            @NonNull View cancelDivider,
            @NonNull LinearLayout cancelLayout,
            @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.noOptionsView = noOptionsView;
        this.firstOptionLayout = firstOptionLayout;
        this.firstOptionText = firstOptionText;
        this.secondOptionLayout = secondOptionLayout;
        this.secondOptionText = secondOptionText;
        this.thirdOptionLayout = thirdOptionLayout;
        this.thirdOptionText = thirdOptionText;
        this.extraDivider = extraDivider;
        this.extraButton = extraButton;
        this.cancelDivider = cancelDivider;
        this.cancelLayout = cancelLayout;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and never attached, so the caller has to place getRoot()
        // itself, for example as a dialog's content.
        return bind(inflater.inflate(R.layout.dialog_options, null, false));
    }

    @NonNull
    public static OptionsDialogBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails and control
        // leaves the labelled block, the code after it reports exactly that id.
        int id;
        // Every failed lookup breaks out of this block, and falling past its end is the only
        // failure path; success returns from inside it.
        missingId:
        {
            // Lookups run in field order and the first absent view stops the pass, so only that id
            // is reported even when later views are missing too.
            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) break missingId;
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;
            id = R.id.no_options_view;
            View noOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (noOptionsView == null) break missingId;
            id = R.id.first_option_layout;
            LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLayout == null) break missingId;
            id = R.id.first_option_text;
            TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionText == null) break missingId;
            id = R.id.second_option_layout;
            LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionLayout == null) break missingId;
            id = R.id.second_option_text;
            TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionText == null) break missingId;
            id = R.id.third_option_layout;
            LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionLayout == null) break missingId;
            id = R.id.third_option_text;
            TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionText == null) break missingId;
            id = R.id.extra_divider;
            View extraDivider = ViewBindings.findChildViewById(rootView, id);
            if (extraDivider == null) break missingId;
            id = R.id.extra_button;
            TextView extraButton = ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) break missingId;
            id = R.id.cancel_divider;
            View cancelDivider = ViewBindings.findChildViewById(rootView, id);
            if (cancelDivider == null) break missingId;
            id = R.id.cancel_layout;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) break missingId;
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) break missingId;
            // The root cast assumes a LinearLayout root; any other root type throws
            // ClassCastException, and only after all children were found.
            return new OptionsDialogBinding((LinearLayout) rootView, headerContainer, iconImage, titleText,
                    messageText, noOptionsView, firstOptionLayout, firstOptionText,
                    secondOptionLayout, secondOptionText, thirdOptionLayout, thirdOptionText,
                    extraDivider, extraButton, cancelDivider, cancelLayout, cancelText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its name, so a
        // missing cancel_text is reported by its full resource name rather than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
