/*
 * Holds typed references to the selfie confirmation screen's views under generic field names. The
 * public constructor sets them as given; nothing here inflates or looks anything up. Each field's
 * own comment names the view it stands for, for example checkBox for eventUseCheckbox and
 * footerButton for uploadButton. Mapping code to the layout therefore goes through those comments
 * rather than through the field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of layout_selfie_confirmation.xml (the selfie screen's confirmation, included as confirmationContainer),
 * its fields named as EventHeaderBinding's second variant names them, with their own types.
 */
public final class SelfieConfirmationBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ScrollView, so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    /** back */
    @NonNull
    public final EventActionButton actionButton;

    /** content */
    @NonNull
    public final ConstraintLayout content;

    /** eventUseCheckbox */
    @NonNull
    public final AppCompatCheckBox checkBox;

    /** eventUseContainer */
    @NonNull
    public final LinearLayout container;

    /** selfie */
    @NonNull
    public final ImageView avatar;

    /** selfieCard */
    @NonNull
    public final CardView cardView;

    /** shareButton */
    @NonNull
    public final EventButton button;

    /** terms_text */
    @NonNull
    public final TextView label;

    /** toolbar */
    @NonNull
    public final LinearLayout details;

    /** uploadButton */
    @NonNull
    public final EventButton footerButton;

    /**
     * Eleven positional parameters in field order. Two are EventButtons (button, then
     * footerButton) and two are LinearLayouts (container, then details), so swapping either pair
     * compiles and quietly crosses the views.
     */
    public SelfieConfirmationBinding(@NonNull ScrollView rootView, @NonNull EventActionButton actionButton,
            @NonNull ConstraintLayout content, @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout container,
            @NonNull ImageView avatar, @NonNull CardView cardView, @NonNull EventButton button, @NonNull TextView label,
            @NonNull LinearLayout details, @NonNull EventButton footerButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.content = content;
        this.checkBox = checkBox;
        this.container = container;
        this.avatar = avatar;
        this.cardView = cardView;
        this.button = button;
        this.label = label;
        this.details = details;
        this.footerButton = footerButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
