/*
 * Binds the header button row: a LinearLayout root holding an event button and a bottom spacer.
 * inflate creates the layout and passes its root to bind. bind looks up the button, then the
 * spacer, and throws for the first one missing. getRoot and getLinearLayout both return the same
 * root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import nu.veldezo.event_core.components.EventButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of item_header_button (a timeline header button), as the view-binding tool generates it.
 */
public final class ItemHeaderButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EventButton button;

    @NonNull
    public final Space spaceBottom;

    public ItemHeaderButtonBinding(@NonNull LinearLayout root, @NonNull EventButton button, @NonNull Space spaceBottom) {
        this.root = root;
        this.button = button;
        this.spaceBottom = spaceBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // The root under the name the header view holder reads it by.
    @NonNull
    public LinearLayout getLinearLayout() {
        return root;
    }

    @NonNull
    public static ItemHeaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is added by hand after inflating so bind gets the row's own root. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_header_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderButtonBinding bind(@NonNull View rootView) {
        // Each check names its id directly, so the message names exactly the view that failed. If
        // the button is missing, the spacer is never looked up.
        EventButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.button));
        }
        Space spaceBottom = ViewBindings.findChildViewById(rootView, R.id.space_bottom);
        if (spaceBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.space_bottom));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemHeaderButtonBinding((LinearLayout) rootView, button, spaceBottom);
    }
}
