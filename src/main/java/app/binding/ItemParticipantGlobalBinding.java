/*
 * Binds the nine child views of a cross-event participant row to typed final fields, including the
 * event name and a sport chip. inflate builds the row from item_participant_global and hands it to
 * bind, which delegates to the private constructor. The constructor casts the root to
 * ConstraintLayout and resolves every child with requireViewById. The first absent id aborts with
 * an exception, so a built binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_participant_global layout: a participant row across events, with the event's name and sport.
 */
public final class ItemParticipantGlobalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout secondaryParticipantFrame;

    @NonNull
    public final DonutProgress participantProgress;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView initials;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final SportChip sport;

    @NonNull
    public final EventProfileStateButton followButton;

    @NonNull
    public final View divider;

    /**
     * Lookups follow declaration order. A missing id throws IllegalArgumentException from
     * requireViewById, and a view of the wrong type throws ClassCastException at its assignment.
     */
    private ItemParticipantGlobalBinding(@NonNull View rootView) {
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        this.rootView = (ConstraintLayout) rootView;
        secondaryParticipantFrame = ViewCompat.requireViewById(rootView, R.id.secondary_participant_frame);
        participantProgress = ViewCompat.requireViewById(rootView, R.id.participant_progress);
        image = ViewCompat.requireViewById(rootView, R.id.image);
        initials = ViewCompat.requireViewById(rootView, R.id.initials);
        name = ViewCompat.requireViewById(rootView, R.id.name);
        eventName = ViewCompat.requireViewById(rootView, R.id.event_name);
        sport = ViewCompat.requireViewById(rootView, R.id.sport);
        followButton = ViewCompat.requireViewById(rootView, R.id.follow_button);
        divider = ViewCompat.requireViewById(rootView, R.id.divider);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParticipantGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params on the root;
        // attaching is decided below.
        View root = inflater.inflate(R.layout.item_participant_global, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParticipantGlobalBinding bind(@NonNull View rootView) {
        return new ItemParticipantGlobalBinding(rootView);
    }
}
