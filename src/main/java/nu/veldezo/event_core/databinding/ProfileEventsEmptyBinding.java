package nu.veldezo.event_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of profile_events_empty, the card shown when no events are saved; its root is read as a
 * field by the global profile's observer.
 */
public final class ProfileEventsEmptyBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    private ProfileEventsEmptyBinding(@NonNull CardView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ProfileEventsEmptyBinding bind(@NonNull View rootView) {
        return new ProfileEventsEmptyBinding((CardView) rootView);
    }
}
