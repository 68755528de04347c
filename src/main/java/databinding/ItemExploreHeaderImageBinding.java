/*
 * Inflates or wraps an explore header layout built around an image card. It exposes six child
 * views: the card, the image inside it, a space, title and subtitle texts and an EventButton. The
 * constructor is private, so inflate and bind are the only ways in, and inflate always ends in
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of item_explore_header_image, as the view-binding tool generates it.
 */
public final class ItemExploreHeaderImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final EventButton button;

    /**
     * Private, so every instance comes from bind and therefore has all six views found under the
     * same root.
     */
    private ItemExploreHeaderImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard, @NonNull ImageView image, @NonNull Space space, @NonNull TextView title, @NonNull TextView subtitle, @NonNull EventButton button) {
        this.rootView = rootView;
        this.imageCard = imageCard;
        this.image = image;
        this.space = space;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not resolved against one and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attach set to false, even when the caller asked to attach. This
        // keeps the returned view the inflated root, which bind needs, rather than the parent. The
        // view is then added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_explore_header_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreHeaderImageBinding bind(@NonNull View rootView) {
        // Each check reuses id, so the exception message built with getResourceName names the view
        // that was not found. For example, a layout without the button passes the first five
        // lookups and stops at the last check.
        int id;
        id = R.id.imageCard;
        CardView imageCard = ViewBindings.findChildViewById(rootView, id);
        if (imageCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.space;
        Space space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.button;
        EventButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
        // here, after all six lookups have passed.
        return new ItemExploreHeaderImageBinding((ConstraintLayout) rootView, imageCard, image, space, title, subtitle, button);
    }
}
