/*
 * Binds fragment_circuit_breaker_dialog: inflate creates the layout's views and hands the root to
 * bind, which looks up six child views by id and wraps them, with the root, in one holder of final
 * fields. bind checks the ids one after another and stops at the first one that is absent,
 * throwing through missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_circuit_breaker_dialog.xml.
 */
public final class FragmentCircuitBreakerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout iconBackground;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final Button closeAppButton;

    public FragmentCircuitBreakerDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconBackground, @NonNull ImageView icon, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull TextView countdown, @NonNull Button closeAppButton) {
        this.rootView = rootView;
        this.iconBackground = iconBackground;
        this.icon = icon;
        this.message = message;
        this.progress = progress;
        this.countdown = countdown;
        this.closeAppButton = closeAppButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircuitBreakerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root, but false so the
        // root is not attached here; attaching is left to the next step so it happens only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_circuit_breaker_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircuitBreakerDialogBinding bind(@NonNull View rootView) {
        // id is reused for every lookup so that, when one fails, it still holds the id just tried;
        // e.g. if both message and countdown are absent, message is checked first and is the one
        // reported.
        int id;
        id = R.id.iconBackground;
        FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconBackground == null) {
            return missing(rootView, id);
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return missing(rootView, id);
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            return missing(rootView, id);
        }
        id = R.id.countdown;
        TextView countdown = ViewBindings.findChildViewById(rootView, id);
        if (countdown == null) {
            return missing(rootView, id);
        }
        id = R.id.closeAppButton;
        Button closeAppButton = ViewBindings.findChildViewById(rootView, id);
        if (closeAppButton == null) {
            return missing(rootView, id);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with ClassCastException after all six lookups have succeeded.
        return new FragmentCircuitBreakerDialogBinding((LinearLayout) rootView, iconBackground, icon, message, progress, countdown, closeAppButton);
    }

    /**
     * Declared to return the binding although it always throws, so bind can write return
     * missing(...) and every path still ends in a return; the message carries the id's full
     * resource name in package:id/name form.
     */
    private static FragmentCircuitBreakerDialogBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
