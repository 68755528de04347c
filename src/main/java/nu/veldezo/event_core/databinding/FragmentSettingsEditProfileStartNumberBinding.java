/*
 * Connects the start-number settings layout to typed fields, including a nested
 * LayoutStartNumberBinding for the start-number block. bind walks six lookups as nested if
 * statements, in the order back, connectButton, disconnectButton, loader, startNumberLayout,
 * title, and only the innermost branch returns. Any null falls out of every enclosing if to the
 * shared exception at the end, which names the id last assigned. The nested binding is created
 * only once all six views have been found.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_settings_edit_profile_start_number: back, the start-number input, connect,
 * disconnect, the loader and the title that tells a refused number.
 */
public final class FragmentSettingsEditProfileStartNumberBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Typed as an EventButton, while disconnectButton is typed only as a TextView.
     */
    @NonNull
    public final EventButton connectButton;

    @NonNull
    public final TextView disconnectButton;

    @NonNull
    public final ProgressBar loader;

    /**
     * A nested binding made from the startNumberLayout view by LayoutStartNumberBinding.bind.
     */
    @NonNull
    public final LayoutStartNumberBinding startNumberLayout;

    @NonNull
    public final TextView title;

    /**
     * Private; reached only through bind, with six checked views.
     */
    private FragmentSettingsEditProfileStartNumberBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull EventButton connectButton, @NonNull TextView disconnectButton, @NonNull ProgressBar loader,
            @NonNull LayoutStartNumberBinding startNumberLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.connectButton = connectButton;
        this.disconnectButton = disconnectButton;
        this.loader = loader;
        this.startNumberLayout = startNumberLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsEditProfileStartNumberBinding bind(@NonNull View rootView) {
        // id starts as back's id and advances with each successful lookup, so it always equals the
        // id of the deepest lookup attempted.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.connectButton;
            EventButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton != null) {
                id = R.id.disconnectButton;
                TextView disconnectButton = ViewBindings.findChildViewById(rootView, id);
                if (disconnectButton != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        // Fetched as a plain View, since it is only handed on to the nested
                        // binding's bind.
                        id = R.id.startNumberLayout;
                        View startNumberLayout = ViewBindings.findChildViewById(rootView, id);
                        if (startNumberLayout != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // Example: if every view but title is found, control falls through
                                // all enclosing ifs with id set to title, and the message names
                                // it; LayoutStartNumberBinding.bind has not run yet at that point.
                                return new FragmentSettingsEditProfileStartNumberBinding((FrameLayout) rootView, back,
                                        connectButton, disconnectButton, loader,
                                        LayoutStartNumberBinding.bind(startNumberLayout), title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
