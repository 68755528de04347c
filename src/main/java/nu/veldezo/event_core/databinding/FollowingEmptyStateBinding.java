/*
 * Holds the empty following list's root and its two buttons, and only bind builds it because the
 * constructor is private. bind checks each child in turn and throws a NullPointerException naming
 * the first one missing. A layout that drops or renames one of these IDs therefore fails at bind
 * time, not later.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of view_following_empty: the empty following list's find-participants and scan buttons.
 */
public final class FollowingEmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView but public; getRoot returns the private field.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button findParticipantsButton;

    @NonNull
    public final EventButton scanQrButton;

    private FollowingEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull Button findParticipantsButton,
            @NonNull EventButton scanQrButton) {
        this.rootView = rootView;
        this.root = rootView;
        this.findParticipantsButton = findParticipantsButton;
        this.scanQrButton = scanQrButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowingEmptyStateBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches only below the root, so an ID on the root itself
        // is not found. If findParticipantsButton is missing, id still holds its ID at the throw.
        // If only scanQrButton is missing, id has already moved on to scanQrButton.
        int id = R.id.findParticipantsButton;
        Button findParticipantsButton = ViewBindings.findChildViewById(rootView, id);
        if (findParticipantsButton != null) {
            id = R.id.scanQrButton;
            EventButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
            if (scanQrButton != null) {
                return new FollowingEmptyStateBinding((LinearLayout) rootView, findParticipantsButton, scanQrButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
