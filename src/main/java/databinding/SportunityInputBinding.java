/*
 * Wraps an already-inflated input layout and exposes nine child views: the text field, its title
 * row and title text, an icon, an info button, the clear icon, the error text, and the validation
 * background and container. The constructor is private and there is no inflate, so bind on an
 * existing root is the only way to get an instance. bind checks the children in a fixed order and
 * either returns the full binding or throws, naming the first absent id.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the veldezo_input layout (nu.veldezo.shared.components.VeldezoInput).
 */
public final class SportunityInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearIconImageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView validationBackground;

    @NonNull
    public final LinearLayout validationContainer;

    private SportunityInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIconImageView,
            @NonNull EditText editText, @NonNull TextView errorTextView, @NonNull ImageView iconImageView,
            @NonNull ImageView infoButton, @NonNull LinearLayout titleContainer, @NonNull TextView titleTextView,
            @NonNull ImageView validationBackground, @NonNull LinearLayout validationContainer) {
        this.rootView = rootView;
        this.clearIconImageView = clearIconImageView;
        this.editText = editText;
        this.errorTextView = errorTextView;
        this.iconImageView = iconImageView;
        this.infoButton = infoButton;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.validationBackground = validationBackground;
        this.validationContainer = validationContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind builds instances, so every field is non-null once it returns.
     */
    @NonNull
    public static SportunityInputBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's value and is reassigned before each later lookup, so
        // after a break it holds the id that failed.
        int id = R.id.clear_icon_image_view;
        // Leaving the labelled block with break skips the return and falls through to the error
        // path below, dropping the locals found so far. For example, if the edit text is absent,
        // id is already R.id.edit_text when that lookup fails, so the message names edit_text.
        missingId:
        {
            ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (clearIconImageView == null) break missingId;
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break missingId;
            id = R.id.error_text_view;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) break missingId;
            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) break missingId;
            id = R.id.info_button;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missingId;
            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) break missingId;
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;
            id = R.id.validation_background;
            ImageView validationBackground = ViewBindings.findChildViewById(rootView, id);
            if (validationBackground == null) break missingId;
            id = R.id.validation_container;
            LinearLayout validationContainer = ViewBindings.findChildViewById(rootView, id);
            if (validationContainer == null) break missingId;
            // Reached only when all nine lookups have succeeded. The root is cast to LinearLayout,
            // so any other root type throws ClassCastException.
            return new SportunityInputBinding((LinearLayout) rootView, clearIconImageView, editText, errorTextView,
                    iconImageView, infoButton, titleContainer, titleTextView, validationBackground, validationContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. An
        // id not in the resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
