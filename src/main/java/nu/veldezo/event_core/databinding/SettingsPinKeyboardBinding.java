/*
 * Binds a settings keypad with a GridLayout root: bind resolves buttonScanQr and followImage under
 * it, then exposes the root both through getRoot and as the public grid field.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the settings_pin_keyboard layout: the keypad grid (the root), whose digit keys are found by their
 * "digit<n>" tags, the backspace key (buttonScanQr) and the confirm key (followImage).
 */
public final class SettingsPinKeyboardBinding implements ViewBinding {
    @NonNull
    private final GridLayout rootView;

    @NonNull
    public final ImageView buttonScanQr;

    @NonNull
    public final ImageView followImage;

    /**
     * The same object as rootView; the constructor receives the one cast root twice.
     */
    @NonNull
    public final GridLayout grid;

    private SettingsPinKeyboardBinding(@NonNull GridLayout rootView, @NonNull ImageView buttonScanQr,
            @NonNull ImageView followImage, @NonNull GridLayout grid) {
        this.rootView = rootView;
        this.buttonScanQr = buttonScanQr;
        this.followImage = followImage;
        this.grid = grid;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPinKeyboardBinding bind(@NonNull View rootView) {
        // buttonScanQr is searched first, and followImage only after it is found; id always names
        // the view being searched, so the thrown message identifies the first missing one.
        int id = R.id.buttonScanQr;
        ImageView buttonScanQr = ViewBindings.findChildViewById(rootView, id);
        if (buttonScanQr != null) {
            id = R.id.followImage;
            ImageView followImage = ViewBindings.findChildViewById(rootView, id);
            if (followImage != null) {
                // The root's type is unchecked until here: a root of another type throws
                // ClassCastException instead of the missing-view error.
                GridLayout grid = (GridLayout) rootView;
                return new SettingsPinKeyboardBinding(grid, buttonScanQr, followImage, grid);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
