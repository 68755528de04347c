/*
 * Holds the views of one entry in the overlay-name list: the name text and three Space views.
 * There is no inflate or bind method, so the caller supplies every view to the constructor, which
 * stores them as given. getRoot hands back the private LinearLayout root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_overlay_name.xml (an overlay's name in the selfie screen's list), built by OverlayNameAdapter.
 */
public final class ItemOverlayNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final Space spaceEnd;

    @NonNull
    public final Space spaceFirst;

    @NonNull
    public final Space spaceLast;

    public ItemOverlayNameBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull Space spaceEnd,
            @NonNull Space spaceFirst, @NonNull Space spaceLast) {
        this.rootView = rootView;
        this.name = name;
        this.spaceEnd = spaceEnd;
        this.spaceFirst = spaceFirst;
        this.spaceLast = spaceLast;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
