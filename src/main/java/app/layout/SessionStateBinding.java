package app.layout;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item_split_start_time layout: the start time above a participant's splits. Built by SplitsAdapter.
 */
public final class SessionStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView time;

    public SessionStateBinding(@NonNull LinearLayout rootView, @NonNull TextView time) {
        this.rootView = rootView;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
