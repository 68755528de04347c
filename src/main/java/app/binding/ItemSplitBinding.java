package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of the item_split layout: a split's name, pace, passing time and progress. Built by SplitsAdapter.
 */
public final class ItemSplitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pace;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView splitDuration;

    @NonNull
    public final TextView splitName;

    /** The progressBar view, under the name the split row holder tints it by. */
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    public ItemSplitBinding(@NonNull LinearLayout rootView, @NonNull TextView pace,
            @NonNull LinearProgressIndicator progressBar, @NonNull TextView splitDuration,
            @NonNull TextView splitName) {
        this.rootView = rootView;
        this.pace = pace;
        this.progressBar = progressBar;
        this.splitDuration = splitDuration;
        this.splitName = splitName;
        this.progressIndicator = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
