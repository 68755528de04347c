/*
 * Wraps an inflated profile-setup start-number view tree. bind looks up the connect button, skip
 * text, included start-number layout and subtitle under the given root. It returns a binding
 * holding them, or throws naming the first ID it could not find. The included layout is wrapped in
 * its own binding before the subtitle is checked.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_setup_start_number: the page title, the start-number input, connect and skip.
 */
public final class FragmentProfileSetupStartNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EventButton connectButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final LayoutProfileSetupStartNumberBinding startNumberLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private FragmentProfileSetupStartNumberBinding(@NonNull LinearLayout rootView, @NonNull EventButton connectButton,
            @NonNull TextView skipButton, @NonNull LayoutProfileSetupStartNumberBinding startNumberLayout,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.skipButton = skipButton;
        this.startNumberLayout = startNumberLayout;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupStartNumberBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up. When a lookup fails, control falls out of the
        // nested ifs with the missing view's ID still in id, for the message below.
        int id = R.id.connectButton;
        EventButton connectButton = ViewBindings.findChildViewById(rootView, id);
        if (connectButton != null) {
            id = R.id.skipButton;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton != null) {
                id = R.id.startNumberLayout;
                View startNumberLayout = ViewBindings.findChildViewById(rootView, id);
                if (startNumberLayout != null) {
                    // Runs before the subtitle lookup, so anything this call throws surfaces
                    // before a missing subtitle is detected.
                    LayoutProfileSetupStartNumberBinding startNumberLayoutBinding =
                            LayoutProfileSetupStartNumberBinding.bind(startNumberLayout);
                    id = R.id.subtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // LinearLayout, and only after all four lookups have succeeded.
                        return new FragmentProfileSetupStartNumberBinding((LinearLayout) rootView, connectButton,
                                skipButton, startNumberLayoutBinding, subtitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
