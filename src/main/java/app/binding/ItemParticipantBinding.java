/*
 * Binds the eleven child views of a participant row to typed final fields in one pass. inflate
 * builds the view tree from item_participant and passes it to bind, which only calls the private
 * constructor. The constructor casts the root to FrameLayout and looks up each child with
 * requireViewById. A missing id therefore ends construction with an exception instead of leaving a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import nu.veldezo.event_core.components.EventProfileStateButton;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_participant layout: a participant row of one race, whose foreground slides over the background on a swipe.
 */
public final class ItemParticipantBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final View foreground;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView initials;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView startNumber;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView time;

    @NonNull
    public final DonutProgress progress;

    @NonNull
    public final EventProfileStateButton followButton;

    @NonNull
    public final View divider;

    /**
     * Lookups run in declaration order. requireViewById throws IllegalArgumentException for the
     * first id it cannot find. A view that is found under an id but has another type fails at the
     * field assignment with ClassCastException.
     */
    private ItemParticipantBinding(@NonNull View rootView) {
        // The root of item_participant must be a FrameLayout, or this cast throws before any
        // lookup runs.
        this.rootView = (FrameLayout) rootView;
        background = ViewCompat.requireViewById(rootView, R.id.background);
        foreground = ViewCompat.requireViewById(rootView, R.id.foreground);
        image = ViewCompat.requireViewById(rootView, R.id.image);
        initials = ViewCompat.requireViewById(rootView, R.id.initials);
        name = ViewCompat.requireViewById(rootView, R.id.name);
        startNumber = ViewCompat.requireViewById(rootView, R.id.start_number);
        status = ViewCompat.requireViewById(rootView, R.id.status);
        time = ViewCompat.requireViewById(rootView, R.id.time);
        progress = ViewCompat.requireViewById(rootView, R.id.progress);
        followButton = ViewCompat.requireViewById(rootView, R.id.follow_button);
        divider = ViewCompat.requireViewById(rootView, R.id.divider);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; adding the root to it is left to the next
        // lines.
        View root = inflater.inflate(R.layout.item_participant, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParticipantBinding bind(@NonNull View rootView) {
        return new ItemParticipantBinding(rootView);
    }
}
