/*
 * Collects the ranking filter screen's back and reset controls, filter list, loader and confirm
 * button from an inflated root into typed fields. The constructor is private, so bind is the only
 * entry. bind looks the five ids up in array order and builds the binding only once every one is
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_ranking_filter: back and reset over the filter rows, a loader and the
 * confirm button.
 */
public final class FragmentRankingFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView reset;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Button buttonConfirm;

    private FragmentRankingFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView reset, @NonNull RecyclerView recycler, @NonNull ProgressBar loader,
            @NonNull Button buttonConfirm) {
        this.rootView = rootView;
        this.back = back;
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
    public static FragmentRankingFilterBinding bind(@NonNull View rootView) {
        // Each position in this array is the index bind casts from below. Index 2 must stay the
        // RecyclerView and index 4 the Button.
        int[] ids = {R.id.back, R.id.reset, R.id.recycler, R.id.loader, R.id.buttonConfirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first null ends the loop with an exception. If recycler is missing, i is 2,
            // loader and buttonConfirm are never looked up, and the message names recycler.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if a view's type differs from its slot, and the root
        // must be a LinearLayout.
        return new FragmentRankingFilterBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
            (RecyclerView) views[2], (ProgressBar) views[3], (Button) views[4]);
    }
}
