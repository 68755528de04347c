/*
 * Gives typed access to a PIN-entry screen. bind finds seven views under the root in order, throws
 * on the first absent one, and hands them to the private constructor, which keeps them in public
 * final fields. The keyboard is found as a plain View and wrapped in its own PinKeyboardBinding,
 * so callers reach its parts through keyboard rather than through this class.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of layout/fragment_follow_pin_code.
 */
public final class FragmentFollowPinCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView close;
    public final ImageView scanQr;
    public final TextView name;
    public final MotionLayout progress;
    /**
     * A nested binding built in bind from the keyboard view, not the raw view itself.
     */
    public final PinKeyboardBinding keyboard;
    public final FrameLayout loadingOverlay;
    public final ProgressBar loadingIndicator;

    private FragmentFollowPinCodeBinding(ConstraintLayout rootView, ImageView close, ImageView scanQr, TextView name, MotionLayout progress,
            PinKeyboardBinding keyboard, FrameLayout loadingOverlay, ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.close = close;
        this.scanQr = scanQr;
        this.name = name;
        this.progress = progress;
        this.keyboard = keyboard;
        this.loadingOverlay = loadingOverlay;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFollowPinCodeBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. The first null breaks out with id still naming that
        // view, so the error reports exactly one missing id and later views are not searched.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) break missingId;
            id = R.id.scanQr;
            ImageView scanQr = ViewBindings.findChildViewById(rootView, id);
            if (scanQr == null) break missingId;
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;
            id = R.id.progress;
            MotionLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.keyboard;
            // Kept as a plain View because only its presence is checked at this point; the typed
            // wrapper is made when the binding is constructed.
            View keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) break missingId;
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) break missingId;
            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) break missingId;
            // PinKeyboardBinding.bind runs only after all seven lookups succeeded. The root is
            // cast to ConstraintLayout, which throws ClassCastException for any other root type.
            return new FragmentFollowPinCodeBinding((ConstraintLayout) rootView, close, scanQr, name, progress,
                    PinKeyboardBinding.bind(keyboard), loadingOverlay, loadingIndicator);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
