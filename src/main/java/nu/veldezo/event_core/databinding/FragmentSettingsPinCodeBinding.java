/*
 * Binds the PIN-code settings layout: close and image views, initials, name and status texts, a
 * loading overlay with its progress indicator, and two nested pieces. The indicator is wrapped in
 * a SimpleViewBinding, and the keyboard is bound through SettingsPinKeyboardBinding. bind runs
 * nine lookups in a labeled block, each one-line if breaking out on null, and the exception after
 * the block names the id that failed. Both wrappers are created only in the final constructor
 * call, after all nine lookups have succeeded.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import app.binding.SimpleViewBinding;

/**
 * Binding of the fragment_settings_pin_code layout; keyboard is the included keypad and indicator the entered-PIN
 * row that shakes on a mismatch.
 */
public final class FragmentSettingsPinCodeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView image;

    /**
     * Wraps the LinearLayout found under the indicator id; the raw view is not kept as a field of
     * its own.
     */
    @NonNull
    public final SimpleViewBinding indicator;

    @NonNull
    public final TextView initials;

    /**
     * Built from the keyboard view by SettingsPinKeyboardBinding.bind.
     */
    @NonNull
    public final SettingsPinKeyboardBinding keyboard;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView status;

    /**
     * Private; bind is its only caller, and it passes the wrapped indicator and keyboard rather
     * than the raw views.
     */
    private FragmentSettingsPinCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
            @NonNull ImageView image, @NonNull SimpleViewBinding indicator, @NonNull TextView initials,
            @NonNull SettingsPinKeyboardBinding keyboard, @NonNull ProgressBar loadingIndicator,
            @NonNull FrameLayout loadingOverlay, @NonNull TextView name, @NonNull TextView status) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
        this.indicator = indicator;
        this.initials = initials;
        this.keyboard = keyboard;
        this.loadingIndicator = loadingIndicator;
        this.loadingOverlay = loadingOverlay;
        this.name = name;
        this.status = status;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsPinCodeBinding bind(@NonNull View rootView) {
        // Reassigned before each of the nine lookups; when a break fires, it still holds the
        // failed id.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.indicator;
            // The lookup casts to LinearLayout at this assignment, so another widget type under
            // this id throws ClassCastException.
            LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) break missingId;
            id = R.id.initials;
            TextView initials = ViewBindings.findChildViewById(rootView, id);
            if (initials == null) break missingId;
            id = R.id.keyboard;
            // Fetched as a plain View, since it only feeds the nested keyboard binding.
            View keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) break missingId;
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) break missingId;
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) break missingId;
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) break missingId;
            // Example: if only status is missing, the block breaks with id set to status, and
            // neither wrapper is created. When all nine views are present, the root cast requires
            // a FrameLayout.
            return new FragmentSettingsPinCodeBinding((FrameLayout) rootView, close, image, new SimpleViewBinding(indicator),
                    initials, SettingsPinKeyboardBinding.bind(keyboard), loadingIndicator, loadingOverlay, name, status);
        }
        // Gives the full package:type/entry name of the failed id, used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
