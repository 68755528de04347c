/*
 * Wraps the start-number bottom sheet's inflated view tree. bind checks the connect button,
 * content, disconnect text, loader, included start-number layout and title under the root, in that
 * order, and throws naming the first ID not found. The root is cast to FrameLayout and stored
 * twice, as rootView and as container, so both fields hold the same view. The included layout is
 * wrapped in its own binding only after every lookup has passed.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_start_number_bottom_sheet: the start-number input, connect and disconnect, and the
 * loader shown in place of the content.
 */
public final class FragmentProfileStartNumberBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EventButton connectButton;

    /**
     * Always the same view as rootView: the layout's root, not a child found by ID.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView disconnectButton;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final LayoutStartNumberBinding startNumberLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Private. bind is its only caller and passes the same FrameLayout as both rootView and
     * container.
     */
    private FragmentProfileStartNumberBottomSheetBinding(@NonNull FrameLayout rootView,
            @NonNull EventButton connectButton, @NonNull FrameLayout container, @NonNull LinearLayout content,
            @NonNull TextView disconnectButton, @NonNull ProgressBar loader,
            @NonNull LayoutStartNumberBinding startNumberLayout, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.container = container;
        this.content = content;
        this.disconnectButton = disconnectButton;
        this.loader = loader;
        this.startNumberLayout = startNumberLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileStartNumberBottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.connectButton;
        EventButton connectButton = ViewBindings.findChildViewById(rootView, id);
        if (connectButton != null) {
            // The cast runs right after the connect button is found, so a root that is not a
            // FrameLayout throws ClassCastException before the remaining views are checked. No ID
            // is looked up for container.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.disconnectButton;
                TextView disconnectButton = ViewBindings.findChildViewById(rootView, id);
                if (disconnectButton != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.startNumberLayout;
                        View startNumberLayout = ViewBindings.findChildViewById(rootView, id);
                        if (startNumberLayout != null) {
                            id = R.id.titleView;
                            TextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // The included layout is wrapped only here, as an argument, after
                                // all six lookups pass, so anything that call throws comes last.
                                return new FragmentProfileStartNumberBottomSheetBinding(container, connectButton,
                                        container, content, disconnectButton, loader,
                                        LayoutStartNumberBinding.bind(startNumberLayout), titleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's ID, and
        // getResourceName turns it into the resource's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
