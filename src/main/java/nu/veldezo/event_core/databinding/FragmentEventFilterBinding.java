/*
 * Binds the filter sheet: its LinearLayout root, also exposed as content, plus reset, recycler,
 * loader and buttonConfirm. bind looks up the four children from an ID table in one loop. It then
 * casts them by position into the private constructor.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_event_filter, the event filter sheet: title and reset over the filter rows,
 * a loader and the confirm button.
 */
public final class FragmentEventFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView reset;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Button buttonConfirm;

    private FragmentEventFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView reset,
            @NonNull RecyclerView recycler, @NonNull ProgressBar loader, @NonNull Button buttonConfirm) {
        this.rootView = rootView;
        // content and rootView are one object; getRoot returns the private field.
        this.content = rootView;
        this.reset = reset;
        this.recycler = recycler;
        this.loader = loader;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventFilterBinding bind(@NonNull View rootView) {
        // The order of ids fixes the cast indexes below: reset is views[0], recycler views[1],
        // loader views[2] and buttonConfirm views[3]. Adding or reordering an ID means changing
        // both places.
        int[] ids = {R.id.reset, R.id.recycler, R.id.loader, R.id.buttonConfirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first miss. With reset found and recycler absent, i is 1 and the
            // message names recycler; later IDs are not tried.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts run only after all four lookups succeed. Because the array is typed View, a
        // view of the wrong class throws ClassCastException here rather than in the loop.
        return new FragmentEventFilterBinding((LinearLayout) rootView, (TextView) views[0], (RecyclerView) views[1],
            (ProgressBar) views[2], (Button) views[3]);
    }
}
