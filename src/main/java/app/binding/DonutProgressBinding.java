/*
 * Holds the seven views of a horizontal participant row together with variant, the number that
 * tells the two row layouts apart. It is built directly through its public constructor, since it
 * has no bind or inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * View binding of horizontal_participant_item (variant 0) and horizontal_profile_participant_item (variant 1); variant
 * tells the layouts apart, as the adapter passes it.
 */
public final class DonutProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EventProfileStateButton followButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView imageContainer;

    @NonNull
    public final TextView initials;

    @NonNull
    public final TextView name;

    @NonNull
    public final DonutProgress progress;

    /**
     * Stored exactly as passed; nothing in this class branches on it, so reading it is left to
     * whoever holds the binding.
     */
    public final int variant;

    /**
     * Every argument is assigned as given, with no lookup or check, so the caller must already
     * have found each view in the inflated row.
     */
    public DonutProgressBinding(@NonNull ConstraintLayout root, @NonNull EventProfileStateButton followButton, @NonNull ImageView image, @NonNull CardView imageContainer, @NonNull TextView initials, @NonNull TextView name, @NonNull DonutProgress progress, int variant) {
        this.root = root;
        this.followButton = followButton;
        this.image = image;
        this.imageContainer = imageContainer;
        this.initials = initials;
        this.name = name;
        this.progress = progress;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
