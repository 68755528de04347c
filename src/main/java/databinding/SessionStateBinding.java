/*
 * Pairs a ConstraintLayout root with the one ImageView shown in it. There is no inflate or bind,
 * so the caller supplies both views, and getRoot returns the root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_sponsor (a sponsor's logo), as the view-binding tool generates it.
 */
public final class SessionStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    public SessionStateBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
